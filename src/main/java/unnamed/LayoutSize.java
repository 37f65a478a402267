/*
 * Integer bounds of a layout in the window: left, top, right and bottom.
 */
package unnamed;

public final class LayoutSize {
    public final int left;
    public final int top;
    public final int right;
    public final int bottom;

    public LayoutSize(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }
}
