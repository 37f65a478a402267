/*
 * Compose snapshot internals: the global snapshot lock, and the read-observer merge used for nested
 * snapshots (mergedReadObserver is private in SnapshotKt, so its few lines are repeated here).
 */
package unnamed;

import androidx.compose.runtime.snapshots.SnapshotKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class Snapshots {
    private Snapshots() {
    }

    public static final Object lock = SnapshotKt.getLock();

    /** mergedReadObserver(readObserver, parentObserver, mergeReadObserver). */
    public static Function1<Object, Unit> newReadOnlySnapshot(Function1<Object, Unit> readObserver, Function1<Object, Unit> parentObserver, boolean mergeReadObserver) {
        Function1<Object, Unit> parent = mergeReadObserver ? parentObserver : null;
        if (readObserver != null && parent != null && readObserver != parent) {
            return state -> {
                readObserver.invoke(state);
                parent.invoke(state);
                return Unit.INSTANCE;
            };
        }
        return readObserver != null ? readObserver : parent;
    }
}
