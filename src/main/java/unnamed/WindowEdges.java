/*
 * The edges of a window's bounds in pixels.
 */
package unnamed;

public final class WindowEdges {
    public final int left;
    public final int top;
    public final int right;
    public final int bottom;

    public WindowEdges(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }
}
