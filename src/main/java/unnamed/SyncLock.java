/*
 * A plain monitor object guarding shared state; kind says which holder it guards (29: a
 * saved-state store's providers).
 */
package unnamed;

public final class SyncLock {
    public final byte kind;

    public SyncLock(byte kind) {
        this.kind = kind;
    }
}
