/*
 * The current material3 theme colours the screens use (accent, error, primary and secondary text),
 * read through the composer; TONE is MaterialTheme's stability marker that callers read first.
 */
package unnamed;

import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.runtime.Composer;

public final class ThemeColors {
    private ThemeColors() {
    }

    public static final int TONE = MaterialTheme.$stable;

    private static ColorScheme scheme(Composer composer) {
        return MaterialTheme.INSTANCE.getColorScheme(composer, MaterialTheme.$stable);
    }

    public static long accentColor(Composer composer) {
        return SchemeColors.primary(scheme(composer));
    }

    public static long errorColor(Composer composer) {
        return SchemeColors.error(scheme(composer));
    }

    public static long primaryTextColor(Composer composer) {
        return SchemeColors.onSurface(scheme(composer));
    }

    public static long secondaryTextColor(Composer composer) {
        return SchemeColors.onSurfaceVariant(scheme(composer));
    }

    public static long primary(Composer composer) {
        return SchemeColors.primary(scheme(composer));
    }

    public static long error(Composer composer) {
        return SchemeColors.error(scheme(composer));
    }

    public static long onSurface(Composer composer) {
        return SchemeColors.onSurface(scheme(composer));
    }

    public static long onSurfaceVariant(Composer composer) {
        return SchemeColors.onSurfaceVariant(scheme(composer));
    }

    public static long primaryContainer(Composer composer) {
        return SchemeColors.primaryContainer(scheme(composer));
    }

    public static long onPrimaryContainer(Composer composer) {
        return SchemeColors.onPrimaryContainer(scheme(composer));
    }

    public static long errorContainer(Composer composer) {
        return SchemeColors.errorContainer(scheme(composer));
    }

    public static long outlineVariant(Composer composer) {
        return SchemeColors.outlineVariant(scheme(composer));
    }

    /** The stability marker read before currentColor (MaterialTheme's). */
    public static final int slot = MaterialTheme.$stable;

    /** The colour of a destructive row's text and icon: the scheme's error colour. */
    public static long currentColor(Composer composer) {
        return SchemeColors.error(scheme(composer));
    }
}
