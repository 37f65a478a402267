/*
 * Compose's rememberUpdatedState for callers that pass their composer (J), under the shortened
 * name the callers use; d keeps the main window private (see WindowPrivacy).
 */
package unnamed;

import androidx.compose.runtime.State;
import androidx.compose.runtime.Composer;
import com.raldevex.mailctrl.MainActivity;

public final class p73 {
    private p73() {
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
