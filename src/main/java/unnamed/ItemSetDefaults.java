/*
 * The item set of a sink that has received nothing yet.
 */
package unnamed;

public final class ItemSetDefaults {
    private ItemSetDefaults() {
    }

    public static final ItemSet defaults = new ItemSet();
}
