/*
 * One emoji of a codepoint index (DataHub built from a typeface and its metadata list): its
 * position in the list, the index it belongs to, and a cache state for drawing.
 */
package unnamed;

public final class EmojiGlyph {
    public int cacheState;
    public DataHub repository;
    public int index;

    public EmojiMetadataItem getItem() {
        return ((EmojiMetadataTable) repository.source).item(index);
    }

    public int codepointAt(int i) {
        return getItem().codepoint(i);
    }
}
