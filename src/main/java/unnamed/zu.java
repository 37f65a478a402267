/*
 * Composition helpers: p collects a StateFlow as State, d is a text button; N is Char.isWhitespace.
 */
package unnamed;

import androidx.compose.foundation.interaction.InteractionSource;
import androidx.compose.material3.ButtonColors;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.flow.StateFlow;

public final class zu {
    private zu() {
    }

    public static State p(StateFlow flow, Composer composer) {
        return UiBodies.collect(flow, composer, 0);
    }

    public static void d(Function0 onClick, Modifier modifier, boolean enabled, Shape shape, ButtonColors colors, Function3 content,
            Composer composer, int changed, int defaults) {
        UiBodies.textButton(onClick, modifier, enabled, shape, colors, content, composer, changed, defaults);
    }

    /** Whether the interaction source is focused, as Compose state (collectIsFocusedAsState). */
    public static State q(InteractionSource source, Composer composer, int changed) {
        return TextFieldBridges.isFocused(source, composer, 0);
    }

    /** Whether the character is whitespace (Kotlin's Char.isWhitespace). */
    public static boolean N(char c) {
        return kotlin.text.CharsKt.isWhitespace(c);
    }
}
