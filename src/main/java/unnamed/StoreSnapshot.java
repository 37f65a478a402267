/*
 * One immutable snapshot of a StateStore's value; a new snapshot replaces the old one on each
 * change, so readers of the store's state see every update.
 */
package unnamed;

public final class StoreSnapshot {
    public final Object value;

    public StoreSnapshot(Object value) {
        this.value = value;
    }
}
