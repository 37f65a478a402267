/*
 * Static entry points into Kotlin text functions under short names: T equals(ignoreCase),
 * W replace (case-sensitive), X startsWith(ignoreCase).
 */
package unnamed;

import kotlin.text.StringsKt;

public final class pg3 {
    private pg3() {
    }

    public static boolean T(String a, String b, boolean ignoreCase) {
        return StringsKt.equals(a, b, ignoreCase);
    }

    public static String W(String text, String oldValue, String newValue) {
        return StringsKt.replace(text, oldValue, newValue, false);
    }

    public static boolean X(String text, String prefix, boolean ignoreCase) {
        return StringsKt.startsWith(text, prefix, ignoreCase);
    }
}
