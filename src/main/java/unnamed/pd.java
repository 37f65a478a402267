/*
 * Compose's animateDpAsState for a caller that passes its composer itself.
 */
package unnamed;

import androidx.compose.animation.core.AnimationSpec;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;

public final class pd {
    private pd() {
    }

    public static State a(float value, AnimationSpec spec, Composer composer, int changed, int defaults) {
        return TextFieldBridges.animateDp(value, spec, composer, 0);
    }
}
