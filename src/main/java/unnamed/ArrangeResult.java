/*
 * The cross-axis slots of a lazy grid: each column's size and position in pixels.
 */
package unnamed;

public final class ArrangeResult {
    public int[] sizes;
    public int[] positions;

    public ArrangeResult(int columns) {
        this.sizes = new int[columns];
        this.positions = new int[columns];
    }
}
