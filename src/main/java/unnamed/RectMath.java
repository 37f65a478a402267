/*
 * Static entry point into Compose's Rect.roundToIntRect, under the name the callers use.
 */
package unnamed;

import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.unit.IntRect;
import androidx.compose.ui.unit.IntRectKt;

public final class RectMath {
    private RectMath() {
    }

    public static IntRect roundOut(Rect rect) {
        return IntRectKt.roundToIntRect(rect);
    }
}
