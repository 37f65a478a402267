/*
 * The material3 pieces the PGP screens call under this name: the alert dialog, the top bar, the
 * filled button, and the outlined text field's shape and colours. The composables are the app's
 * own (AppWidgets); composer and flags are handed on unchanged.
 */
package unnamed;

import androidx.compose.material3.OutlinedTextFieldDefaults;
import androidx.compose.material3.TextFieldColors;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.graphics.vector.ImageVector;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class MaterialUi {
    private MaterialUi() {
    }

    public static final Shape FIELD_SHAPE = AppWidgets.AppFieldShape;

    public static TextFieldColors fieldColors(Composer composer) {
        return OutlinedTextFieldDefaults.INSTANCE.colors(composer, 6);
    }

    public static void AlertDialog(Function0 onDismissRequest, Function2 confirmButton, Modifier modifier,
            Function2 dismissButton, Function2 title, Function2 text, Function2 icon, Composer composer, int changed,
            int defaults) {
        AppWidgets.AppAlertDialog(onDismissRequest, confirmButton, modifier, dismissButton, title, text, icon, composer,
                changed, defaults);
    }

    public static void TopBar(String title, Function0 onBack, Modifier modifier, Function3 actions, Composer composer,
            int changed, int defaults) {
        AppWidgets.AppTopBar(title, onBack, modifier, actions, composer, changed, defaults);
    }

    public static void FilledButton(String text, Function0 onClick, Modifier modifier, ImageVector icon, boolean enabled,
            long containerColor, long contentColor, Composer composer, int changed, int defaults) {
        AppWidgets.AppFilledButton(text, onClick, modifier, icon, enabled, containerColor, contentColor, composer, changed,
                defaults);
    }
}
