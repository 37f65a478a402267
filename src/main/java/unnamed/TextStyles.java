/*
 * Static entry point into Compose's TextStyle resolveDefaults, under the name the callers use.
 */
package unnamed;

import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.TextStyleKt;
import androidx.compose.ui.unit.LayoutDirection;

public final class TextStyles {
    private TextStyles() {
    }

    public static TextStyle resolveDefaults(TextStyle style, LayoutDirection direction) {
        return TextStyleKt.resolveDefaults(style, direction);
    }

    /** Monospaced body text, for fingerprints. */
    public static final TextStyle monospace = MailTextStyles.monospace;
}
