/*
 * Static entry point into Kotlin's CharSequence.contains(other, ignoreCase), under the name the
 * callers use.
 */
package unnamed;

import kotlin.text.StringsKt;

public final class StringSearch {
    private StringSearch() {
    }

    public static boolean contains(CharSequence string, CharSequence other, boolean ignoreCase) {
        return StringsKt.contains(string, other, ignoreCase);
    }
}
