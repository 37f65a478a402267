/*
 * Provides per-thread pooled objects. obtainBuffer returns this thread's shared vector, creating
 * and storing an empty one on first use so that later calls on the same thread reuse it.
 * createScope wraps a frame in a new DerivedState with a null second value.
 */
package unnamed;

import androidx.compose.runtime.DerivedState;
import androidx.compose.runtime.DerivedStateObserver;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.SnapshotThreadLocal;
import androidx.compose.runtime.collection.MutableVector;

public abstract class Pools {
    public static final SnapshotThreadLocal pool = new SnapshotThreadLocal();
    public static final SnapshotThreadLocal sharedPool = new SnapshotThreadLocal();

    public static final MutableVector obtainBuffer() {
        SnapshotThreadLocal holder = sharedPool;
        MutableVector builder = (MutableVector) holder.get();
        if (builder != null) {
            return builder;
        }
        builder = new MutableVector(new DerivedStateObserver[0], 0);
        holder.set(builder);
        return builder;
    }

    public static final DerivedState createScope(ActionCallback frame) {
        return (DerivedState) SnapshotStateKt.derivedStateOf(frame);
    }
}
