/*
 * Static entry point into Kotlin's String.repeat, with the argument order the callers use.
 */
package unnamed;

import kotlin.text.StringsKt;

public final class StringKit {
    private StringKit() {
    }

    public static String repeat(int n, CharSequence s) {
        return StringsKt.repeat(s, n);
    }
}
