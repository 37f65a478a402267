/*
 * Text buttons of the app's rows and dialogs under the names the callers use: actionButton with
 * its content slot, and MessageRow, whose content is the "Open" label when none is given. The
 * button is AppWidgets.AppActionButton; composer and flags are handed on unchanged.
 */
package unnamed;

import androidx.compose.material3.ButtonColors;
import androidx.compose.material3.ButtonElevation;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public final class UiComponents {
    private UiComponents() {
    }

    public static void actionButton(Function0 onClick, Modifier modifier, boolean enabled, Shape shape,
            ButtonColors colors, ButtonElevation elevation, Function3 content, Composer composer, int changed,
            int defaults) {
        AppWidgets.AppActionButton(onClick, modifier, enabled, shape, colors, elevation, content, composer, changed,
                defaults);
    }

    public static void MessageRow(Function0 onClick, Modifier modifier, boolean enabled, Shape shape, ButtonColors colors,
            ButtonElevation elevation, Function3 content, Composer composer, int changed) {
        AppWidgets.AppActionButton(onClick, modifier, enabled, shape, colors, elevation,
                content != null ? content : AppWidgets.getOpenLabel(), composer, changed, 0);
    }
}
