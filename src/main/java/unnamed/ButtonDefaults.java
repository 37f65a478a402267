/*
 * Material 3 button defaults (content paddings and the text-button colours of a scheme), under the
 * names the callers use.
 */
package unnamed;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material3.ButtonColors;
import androidx.compose.material3.ColorScheme;

public final class ButtonDefaults {
    private ButtonDefaults() {
    }

    public static final PaddingValues contentPadding = androidx.compose.material3.ButtonDefaults.INSTANCE.getContentPadding();

    public static final PaddingValues textContentPadding = androidx.compose.material3.ButtonDefaults.INSTANCE.getTextButtonContentPadding();

    public static ButtonColors textButtonColors(ColorScheme colorScheme) {
        return androidx.compose.material3.ButtonDefaults.INSTANCE.getDefaultTextButtonColors$material3_release(colorScheme);
    }
}
