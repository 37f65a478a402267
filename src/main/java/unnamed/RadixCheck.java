/*
 * Static entry point into Kotlin's radix check, under the name the callers use.
 */
package unnamed;

import kotlin.text.CharsKt;

public final class RadixCheck {
    private RadixCheck() {
    }

    public static int checkRadix(int radix) {
        return CharsKt.checkRadix(radix);
    }
}
