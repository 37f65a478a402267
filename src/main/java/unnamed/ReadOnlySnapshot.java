/*
 * Models a snapshot that can only be read: any write ends in throwReadOnly's
 * IllegalStateException, and apply does nothing. acquire and release count open users, and
 * onClosed runs once the count falls back to zero.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class ReadOnlySnapshot extends Snapshot {
    @Override
    public void acquire() {
        this.openCount++;
    }

    @Override
    public void apply() {
    }

    public int openCount;

    public ReadOnlySnapshot(long id, InvalidSet invalid) {
        super(id, invalid);
    }

    @Override
    public boolean isReadOnly() {
        return true;
    }

    @Override
    public Function1 getParent() {
        return null;
    }

    @Override
    public Function1 getRoot() {
        return this.root;
    }

    @Override
    public void throwReadOnly(StateObject state) {
        SnapshotProvider provider = Snapshots.provider;
        throw new IllegalStateException("Cannot modify a state object in a read-only snapshot");
    }

    @Override
    public void release() {
        if (--this.openCount == 0) {
            this.onClosed();
        }    }

    @Override
    public void dispose() {
        if (!this.disposed) {
            // dispose acts at most once: it drops its own hold through release, marks itself
            // disposed, then deactivates under Snapshots.lock.
            this.release();
            this.disposed = true;
            synchronized(Snapshots.lock) {
                this.deactivate();
            }
        }}

    @Override
    public Snapshot takeNestedSnapshot(Function1 observer) {
        Snapshots.markNested(this);
        // The nested snapshot reuses this id and invalid set and shares root.
        return new NestedSnapshot(this.id, this.invalid, Snapshots.newReadOnlySnapshot(observer, this.root, true), this);
    }

    public Function1 root;
}
