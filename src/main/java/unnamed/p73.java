/*
 * Compose's mutableStateOf with the default structural-equality policy, under the shortened name
 * the callers use.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

public final class p73 {
    private p73() {
    }

    public static <T> MutableState<T> B(T value) {
        return SnapshotStateKt.mutableStateOf(value, SnapshotStateKt.structuralEqualityPolicy());
    }
}
