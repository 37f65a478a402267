/*
 * Static entry points into Kotlin's coerceIn range functions, under the short names the callers use.
 */
package unnamed;

import kotlin.ranges.RangesKt;

public final class dv3 {
    private dv3() {
    }

    public static float k(float value, float min, float max) {
        return RangesKt.coerceIn(value, min, max);
    }

    public static int l(int value, int min, int max) {
        return RangesKt.coerceIn(value, min, max);
    }
}
