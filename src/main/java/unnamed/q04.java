/*
 * kotlinx.coroutines' NULL surrogate (the marker a StateFlow stores for a null value), under the
 * name the callers use; V is a filled button and S a screen that is not in the first commit.
 */
package unnamed;

import kotlinx.coroutines.flow.internal.NullSurrogateKt;
import androidx.compose.material3.ButtonColors;
import androidx.compose.material3.ButtonElevation;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public final class q04 {
    private q04() {
    }

    public static final Object j = NullSurrogateKt.NULL;

    /** The Bolt icon of the push row, built on first use (NotificationsKt). */
    public static androidx.compose.ui.graphics.vector.ImageVector y;

    // A filled button: onClick, modifier, enabled, shape, colors, elevation, content.
    public static void V(Function0 onClick, Modifier modifier, boolean enabled, Shape shape, ButtonColors colors, ButtonElevation elevation,
            Function3 content, Composer composer, int changed, int defaults) {
        UiBodies.button(onClick, modifier, enabled, shape, colors, elevation, content, composer, changed, defaults);
    }

    // Screen composable not in the first commit (see LostScreens).
    public static void S(Object state, Function0 onEvent, Composer composer, int changed) {
        LostScreens.missing("q04.S", composer, 0);
    }
}
