/*
 * Static entry point into Kotlin's Int.coerceIn, under the name the callers use.
 */
package unnamed;

import kotlin.ranges.RangesKt;

public final class CoercionUtils {
    private CoercionUtils() {
    }

    public static int coerceIn(int value, int minimum, int maximum) {
        return RangesKt.coerceIn(value, minimum, maximum);
    }
}
