/*
 * Compose's mutableStateOf with the default structural-equality policy, under the shortened name
 * the callers use; d keeps the main window private (see WindowPrivacy).
 */
package unnamed;

import androidx.compose.runtime.State;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import com.raldevex.mailctrl.MainActivity;

public final class p73 {
    private p73() {
    }

    public static <T> MutableState<T> B(T value) {
        return SnapshotStateKt.mutableStateOf(value, SnapshotStateKt.structuralEqualityPolicy());
    }

    /** Compose's rememberUpdatedState for a caller that passes its composer itself. */
    public static State J(Object value, Composer composer) {
        return TextFieldBridges.rememberUpdated(value, composer, 0);
    }

    // Window privacy of the main activity: secure while the app is locked or secret views show,
    // left out of recent-app screenshots while the lock is on (see WindowPrivacy).
    public static void d(MainActivity activity, boolean secure, boolean hiddenInRecents, Composer composer, int changed) {
        WindowPrivacy.apply(activity, secure, hiddenInRecents, composer, changed);
    }
}
