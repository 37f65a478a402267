/*
 * The position (a packed Offset) where the user last touched a text; drags move it.
 */
package unnamed;

public final class TextCursor {
    public long offset;

    public void setOffset(long offset) {
        this.offset = offset;
    }
}
