/*
 * Static entry points into Kotlin text functions, under the names and argument order the callers
 * use.
 */
package unnamed;

import kotlin.text.StringsKt;

public final class StringHelpers {
    private StringHelpers() {
    }

    public static CharSequence trim(CharSequence s) {
        return StringsKt.trim(s);
    }

    public static CharSequence trimEnd(CharSequence s) {
        return StringsKt.trimEnd(s);
    }

    public static boolean isBlank(CharSequence s) {
        return StringsKt.isBlank(s);
    }

    public static int lastIndex(CharSequence s) {
        return StringsKt.getLastIndex(s);
    }

    /**
     * The search runs backward from startIndex and ignoreCase is fixed to false, so a character
     * matches only in the same case.
     */
    public static int lastIndexOfAny(CharSequence s, char[] chars, int startIndex) {
        return StringsKt.lastIndexOfAny(s, chars, startIndex, false);
    }

    /**
     * When the delimiter does not occur, missingDelimiterValue is returned as it is.
     */
    public static String substringAfterLast(String s, char delimiter, String missingDelimiterValue) {
        return StringsKt.substringAfterLast(s, delimiter, missingDelimiterValue);
    }

    /**
     * The count comes first here and is passed second to Kotlin's takeLast; for n = 3 and "abcdef"
     * the result is "def".
     */
    public static String takeLast(int n, String s) {
        return StringsKt.takeLast(s, n);
    }
}
