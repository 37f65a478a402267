/*
 * A position in a paged text, by character offset.
 */
package unnamed;

public final class TextAnchor {
    public final int offset;

    public TextAnchor(int offset) {
        this.offset = offset;
    }
}
