/*
 * A node of the emoji codepoint trie: children by codepoint, and the glyph whose sequence ends
 * here. insert places a glyph along its codepoints start..end (inclusive).
 */
package unnamed;

import android.util.SparseArray;

public final class EmojiTrieNode {
    private final SparseArray<EmojiTrieNode> children;
    public EmojiGlyph glyph;

    public EmojiTrieNode(int capacity) {
        this.children = new SparseArray<>(capacity);
    }

    public void insert(EmojiGlyph glyph, int start, int end) {
        int codepoint = glyph.codepointAt(start);
        EmojiTrieNode node = children.get(codepoint);
        if (node == null) {
            node = new EmojiTrieNode(1);
            children.put(codepoint, node);
        }
        if (end > start) {
            node.insert(glyph, start + 1, end);
        } else {
            node.glyph = glyph;
        }
    }
}
