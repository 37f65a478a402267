/*
 * A text toolbar menu item as the click listener reads it (library-internal part): its id.
 */
package unnamed;

public final class ClickData {
    public int id;
}
