/*
 * Compose snapshot internals: the global snapshot lock.
 */
package unnamed;

import androidx.compose.runtime.snapshots.SnapshotKt;

public final class Snapshots {
    private Snapshots() {
    }

    public static final Object lock = SnapshotKt.getLock();
}
