/*
 * An empty Compose Box with the given modifier, for a caller that passes its composer itself.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class rp {
    private rp() {
    }

    public static void a(Modifier modifier, Composer composer, int changed) {
        TextFieldBridges.emptyBox(modifier, composer, 0);
    }
}
