/*
 * A store of values kept for a piece of content while it is out of composition. While it is out,
 * values that leave the composition are retained; enter stops that once the content is composed
 * again. entered is set by whoever installs it (a store may be in one composition at a time),
 * closed once the store is released.
 */
package unnamed;

public final class ValuesStore {
    public boolean closed;
    public boolean entered;
    private boolean retaining = true;

    public void enter() {
        retaining = false;
    }
}
