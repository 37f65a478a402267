/*
 * Static entry point into Kotlin's String.replace(old, new) (case-sensitive default), under the name
 * the callers use.
 */
package unnamed;

import kotlin.text.StringsKt;

public final class StringReplacer {
    private StringReplacer() {
    }

    public static String replace(String s, String oldValue, String newValue) {
        return StringsKt.replace(s, oldValue, newValue, false);
    }
}
