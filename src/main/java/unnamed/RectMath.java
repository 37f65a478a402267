/*
 * Static entry points into Compose's Rect.roundToIntRect and Rect.translate(Offset), under the
 * name the callers use.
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

    // Rect.translate(Offset): the packed offset holds x in the high and y in the low 32 bits.
    public static Rect translate(Rect rect, long offset) {
        return rect.translate(Float.intBitsToFloat((int) (offset >> 32)), Float.intBitsToFloat((int) offset));
    }
}
