/*
 * Outlined text field parts under the names the callers use: e the field shape, n the default
 * colours, m the small caption shown above a value.
 */
package unnamed;

import androidx.compose.material3.TextFieldColors;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

public final class g80 {
    private g80() {
    }

    public static final Shape e = UiBodies.SMALL_SHAPE;

    public static TextFieldColors n(Composer composer) {
        return UiBodies.outlinedFieldColors(composer, 0);
    }

    public static void m(String text, Modifier modifier, long color, Composer composer, int changed, int defaults) {
        UiBodies.sectionLabel(text, modifier, color, composer, changed, defaults);
    }
}
