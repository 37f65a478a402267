/*
 * "Select all" of a text field: selects the whole text, from the end back to the start when
 * reversed.
 */
package unnamed;

public final class SelectionAdjuster {
    public final boolean reversed;

    public SelectionAdjuster(boolean reversed) {
        this.reversed = reversed;
    }
}
