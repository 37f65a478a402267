/*
 * Material 3's LocalTextStyle key, under the name the callers use.
 */
package unnamed;

import androidx.compose.material3.TextKt;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.ui.text.TextStyle;

public final class on3 {
    private on3() {
    }

    public static final ProvidableCompositionLocal<TextStyle> a = TextKt.getLocalTextStyle();
}
