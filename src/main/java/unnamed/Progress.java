/*
 * The indeterminate progress spinner (AppWidgets.Spinner) under the name the callers use; Dp
 * arguments are passed as their float values, colours packed.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class Progress {
    private Progress() {
    }

    public static void Spinner(Modifier modifier, long color, float strokeWidth, long trackColor, int strokeCap,
            float gapSize, Composer composer, int changed, int defaults) {
        AppWidgets.AppSpinner(modifier, color, strokeWidth, trackColor, strokeCap, gapSize, composer, changed, defaults);
    }
}
