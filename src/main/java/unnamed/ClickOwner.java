/*
 * The owner of a text toolbar's menu (library-internal part the first commit's click listener
 * calls): handler receives the id of the clicked item.
 */
package unnamed;

public final class ClickOwner {
    public Handler handler;

    /** Takes the id of a clicked menu item. */
    public interface Handler {
        void dispatch(int id);
    }
}
