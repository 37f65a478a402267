/*
 * Static entry point into Compose's fillMaxWidth modifier (fraction 1), under the name the callers
 * use.
 */
package unnamed;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.Modifier;

public final class WidthModifiers {
    private WidthModifiers() {
    }

    public static Modifier fillWidth(Modifier modifier) {
        return SizeKt.fillMaxWidth(modifier, 1.0f);
    }
}
