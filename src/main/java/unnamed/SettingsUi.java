/*
 * The app's settings building blocks under the names the PGP screens call: a settings row, a
 * settings group (title, card, footer) and a screen's title bar. The composables are AppWidgets';
 * composer and flags are handed on unchanged.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class SettingsUi {
    private SettingsUi() {
    }

    public static void SettingsItem(String title, String subtitle, ImageVector icon, long iconTint, long subtitleColor,
            boolean chevron, Function0 onClick, Function2 trailing, Composer composer, int changed, int defaults) {
        AppWidgets.AppSettingsItem(title, subtitle, icon, iconTint, subtitleColor, chevron, onClick, trailing, composer,
                changed, defaults);
    }

    public static void SettingsGroup(String title, Modifier modifier, String footer, boolean first, Function2 content,
            Composer composer, int changed, int defaults) {
        AppWidgets.AppSettingsGroup(title, modifier, footer, first, content, composer, changed, defaults);
    }

    public static void ScreenTitle(String title, boolean large, Function3 actions, Composer composer, int changed,
            int defaults) {
        AppWidgets.AppScreenTitle(title, large, actions, composer, changed, defaults);
    }
}
