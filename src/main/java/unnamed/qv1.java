/*
 * Static entry point into Kotlin's Float.roundToInt, under the name the callers use.
 */
package unnamed;

import kotlin.math.MathKt;

public final class qv1 {
    private qv1() {
    }

    public static int H(float value) {
        return MathKt.roundToInt(value);
    }
}
