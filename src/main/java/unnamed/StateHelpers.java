/*
 * Static entry point into Compose's mutableStateOf (structural equality), under the name the
 * callers use. track and configure stand where the first commit marks state reads and the setup
 * of a dialog's remembered states; Compose 1.7 has no runtime call there, so they do nothing.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

public final class StateHelpers {
    private StateHelpers() {
    }

    public static <T> MutableState<T> mutableStateOf(T value) {
        return SnapshotStateKt.mutableStateOf(value, SnapshotStateKt.structuralEqualityPolicy());
    }

    public static void track(int flags, Composer composer) {
    }

    public static void configure(int changed, int defaults, Composer composer, boolean flag) {
    }
}
