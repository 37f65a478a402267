/*
 * Compose's non-observable snapshot steps (the body of Snapshot.withoutReadObservation).
 */
package unnamed;

import androidx.compose.runtime.snapshots.Snapshot;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SnapshotHelpers {
    private SnapshotHelpers() {
    }

    /**
     * The snapshot the calling thread works in now; take it before enterNonObservable, since
     * restore needs it afterwards.
     */
    public static Snapshot current() {
        return Snapshot.Companion.getCurrentThreadSnapshot();
    }

    /**
     * Makes a snapshot current whose reads are not recorded, and returns it for the matching
     * restore call.
     */
    public static Snapshot enterNonObservable(Snapshot snapshot) {
        return Snapshot.Companion.makeCurrentNonObservable(snapshot);
    }

    /**
     * Ends the step begun by enterNonObservable, handing back the earlier snapshot and its read
     * observer.
     */
    public static void restore(Snapshot previous, Snapshot nonObservable, Function1<Object, Unit> observer) {
        Snapshot.Companion.restoreNonObservable(previous, nonObservable, observer);
    }
}
