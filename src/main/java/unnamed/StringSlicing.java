/*
 * Static entry points into Kotlin text functions (trim, substringBefore).
 */
package unnamed;

import kotlin.text.StringsKt;

public final class StringSlicing {
    private StringSlicing() {
    }

    public static CharSequence trim(CharSequence text) {
        return StringsKt.trim(text);
    }

    /** substringBefore with the default missing-delimiter value (the whole string). */
    public static String substringBefore(String text, char delimiter) {
        return StringsKt.substringBefore(text, delimiter, text);
    }
}
