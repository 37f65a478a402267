/*
 * Static entry point into Compose's path-data float parser (result packs the next index and the
 * float bits into one long), with the argument order the callers use.
 */
package unnamed;

import androidx.compose.ui.graphics.vector.FastFloatParserKt;

public final class FloatParser {
    private FloatParser() {
    }

    public static long nextFloat(int start, int end, String s) {
        return FastFloatParserKt.nextFloat(s, start, end);
    }
}
