/*
 * Static entry points into Kotlin text functions under short names: B0/C0 trim, c0 contains(char),
 * h0 indexOf(char) with its default mask, k0 isBlank, q0 removeSuffix, u0 split(chars), w0
 * substringAfterLast(char).
 */
package unnamed;

import java.util.List;

import kotlin.text.StringsKt;

public final class ig3 {
    private ig3() {
    }

    public static CharSequence B0(CharSequence text) {
        return StringsKt.trim(text);
    }

    public static String C0(String text, char... chars) {
        return StringsKt.trim(text, chars);
    }

    public static boolean c0(CharSequence text, char c) {
        return StringsKt.contains(text, c, false);
    }

    // Kotlin default mask: bit 2 leaves startIndex at 0, bit 4 ignoreCase at false.
    public static int h0(CharSequence text, char c, int startIndex, int mask) {
        return StringsKt.indexOf(text, c, (mask & 2) != 0 ? 0 : startIndex, false);
    }

    public static boolean k0(CharSequence text) {
        return StringsKt.isBlank(text);
    }

    public static String q0(String text, CharSequence suffix) {
        return StringsKt.removeSuffix(text, suffix);
    }

    public static List<String> u0(CharSequence text, char[] delimiters) {
        return StringsKt.split(text, delimiters, false, 0);
    }

    /** The text after the last delimiter, or missing when there is none (substringAfterLast). */
    public static String w0(String text, char delimiter, String missing) {
        return StringsKt.substringAfterLast(text, delimiter, missing);
    }
}
