/*
 * Static entry points into Compose runtime's snapshot state factories, under the names the callers
 * use.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.snapshots.SnapshotStateMap;

public final class States {
    private States() {
    }

    public static <T> MutableState<T> mutableStateOf(T value) {
        return SnapshotStateKt.mutableStateOf(value, SnapshotStateKt.structuralEqualityPolicy());
    }

    /** Raw, so callers that store it in an untyped slot need no type arguments. */
    public static SnapshotStateMap mutableStateMapOf() {
        return SnapshotStateKt.mutableStateMapOf();
    }
}
