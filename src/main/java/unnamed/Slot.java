/*
 * Holds a scope handle together with a mutable count and payload value.
 */
package unnamed;

public final class Slot {
    public final ScopeUpdate handle;
    public int count;
    public Object payload;

    public Slot(ScopeUpdate handle, int count, Object payload) {
        this.handle = handle;
        this.count = count;
        this.payload = payload;
    }
}
