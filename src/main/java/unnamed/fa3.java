/*
 * Compose's animateColorAsState for a caller that passes its composer itself.
 */
package unnamed;

import androidx.compose.animation.core.AnimationSpec;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;

public final class fa3 {
    private fa3() {
    }

    public static State a(long color, AnimationSpec spec, String label, Composer composer, int changed, int defaults) {
        return TextFieldBridges.animateColor(color, spec, label, composer, 0);
    }
}
