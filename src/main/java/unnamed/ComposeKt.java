/*
 * Compose foundation's conversion of AndroidX Insets into the insets values that its window
 * insets hold.
 */
package unnamed;

import androidx.compose.foundation.layout.InsetsValues;
import androidx.compose.foundation.layout.WindowInsets_androidKt;
import androidx.core.graphics.Insets;

public final class ComposeKt {
    private ComposeKt() {
    }

    public static InsetsValues toIntRect(Insets insets) {
        return WindowInsets_androidKt.toInsetsValues(insets);
    }
}
