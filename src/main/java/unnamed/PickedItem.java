/*
 * A choice made in a picker: the value that becomes current and the item to show for it.
 */
package unnamed;

public final class PickedItem {
    public final Object current;
    public final Object item;

    public PickedItem(Object current, Object item) {
        this.current = current;
        this.item = item;
    }
}
