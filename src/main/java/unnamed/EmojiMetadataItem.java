/*
 * One emoji's metadata (a FlatBuffers table): field 4 is its main codepoint, field 16 the vector
 * of codepoints of the whole sequence.
 */
package unnamed;

import java.nio.ByteBuffer;

public class EmojiMetadataItem {
    public final ByteBuffer data;
    public final int position;

    public EmojiMetadataItem(ByteBuffer data, int position) {
        this.data = data;
        this.position = position;
    }

    public int fieldOffset(int vtableOffset) {
        int vtable = position - data.getInt(position);
        return vtableOffset < data.getShort(vtable) ? data.getShort(vtable + vtableOffset) : 0;
    }

    /** The index-th codepoint of the sequence, 0 when the vector is absent. */
    public int codepoint(int index) {
        int off = fieldOffset(16);
        if (off == 0) {
            return 0;
        }
        int base = off + position;
        return data.getInt(base + data.getInt(base) + 4 + (index << 2));
    }
}
