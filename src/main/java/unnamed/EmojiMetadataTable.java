/*
 * The emoji font's metadata list (a FlatBuffers table read in place from a ByteBuffer): field 6
 * is the vector of per-emoji item tables. fieldOffset gives a field's offset from the table
 * start through the vtable, or 0 when the field is absent.
 */
package unnamed;

import java.nio.ByteBuffer;

public class EmojiMetadataTable {
    public final ByteBuffer data;
    public final int position;

    public EmojiMetadataTable(ByteBuffer data, int position) {
        this.data = data;
        this.position = position;
    }

    public int fieldOffset(int vtableOffset) {
        int vtable = position - data.getInt(position);
        return vtableOffset < data.getShort(vtable) ? data.getShort(vtable + vtableOffset) : 0;
    }

    /** The index-th metadata item of the list (field 6). */
    public EmojiMetadataItem item(int index) {
        int off = fieldOffset(6);
        if (off == 0) {
            throw new IndexOutOfBoundsException("no metadata items");
        }
        int base = off + position;
        int element = base + data.getInt(base) + 4 + (index << 2);
        return new EmojiMetadataItem(data, element + data.getInt(element));
    }
}
