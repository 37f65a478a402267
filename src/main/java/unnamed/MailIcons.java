/*
 * Static entry point into Compose's Color(argb: Int), under the name the callers use.
 */
package unnamed;

import androidx.compose.ui.graphics.ColorKt;

public final class MailIcons {
    private MailIcons() {
    }

    public static long toColor(int argb) {
        return ColorKt.Color(argb);
    }
}
