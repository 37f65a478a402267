/*
 * Material 3's outlined text field decoration (label, placeholder, icons, supporting text and
 * container around the inner text field) for a caller that passes its composer itself.
 */
package unnamed;

import androidx.compose.foundation.interaction.InteractionSource;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material3.TextFieldColors;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class yc2 {
    private yc2() {
    }

    public static void a(String text, Function2 innerTextField, fm3 type, Function2 label, Function2 placeholder,
            Function2 leadingIcon, Function2 trailingIcon, Function2 supportingText, boolean singleLine, boolean enabled,
            boolean isError, InteractionSource interactionSource, PaddingValues contentPadding, TextFieldColors colors,
            Function2 container, Composer composer, int changed, int changed1) {
        TextFieldBridges.decorationBox(text, innerTextField, label, placeholder, leadingIcon, trailingIcon, supportingText,
                singleLine, enabled, isError, interactionSource, contentPadding, colors, container, composer, 0, 0);
    }
}
