/*
 * Static entry points into library functions, under the name the callers use.
 */
package unnamed;

import java.util.List;
import kotlin.text.StringsKt;

public final class StringUtils {
    private StringUtils() {
    }

    public static boolean isBlank(CharSequence text) {
        return StringsKt.isBlank(text);
    }

    public static List<String> split(CharSequence text, char[] delimiters) {
        return StringsKt.split(text, delimiters, false, 0);
    }

    public static CharSequence trim(CharSequence text) {
        return StringsKt.trim(text);
    }

    public static String substringAfterLast(String text, char delimiter, String missingDelimiterValue) {
        return StringsKt.substringAfterLast(text, delimiter, missingDelimiterValue);
    }

    public static boolean startsWith(String text, String prefix, boolean ignoreCase) {
        return StringsKt.startsWith(text, prefix, ignoreCase);
    }

    public static List<String> split(CharSequence text, String[] delimiters) {
        return StringsKt.split(text, delimiters, false, 0);
    }

    public static CharSequence strip(String text) {
        return StringsKt.trim(text);
    }

    public static String stripTrailing(String text, char c) {
        return StringsKt.trimEnd(text, new char[]{c});
    }

    public static List<String> chunks(String text, int size) {
        return StringsKt.chunked(text, size);
    }

    public static boolean contains(String text, String other, boolean ignoreCase) {
        return StringsKt.contains(text, other, ignoreCase);
    }

    /** The first n characters of text (Kotlin's take). */
    public static String truncate(int n, String text) {
        return StringsKt.take(text, n);
    }

    /** The text cut into pieces of size characters (the last may be shorter). */
    public static List<String> chunk(int size, CharSequence text) {
        return StringsKt.chunked(text, size);
    }

    public static List<String> chunked(CharSequence text, int size) {
        return StringsKt.chunked(text, size);
    }

    public static String substringBefore(String text, char delimiter) {
        return StringsKt.substringBefore(text, delimiter, text);
    }

    public static String removePrefix(String text, String prefix) {
        return StringsKt.removePrefix(text, prefix);
    }

    public static String removeSuffix(String text, String suffix) {
        return StringsKt.removeSuffix(text, suffix);
    }

    /** Whether the text holds the character (Kotlin's contains, case-sensitive). */
    public static boolean contains(CharSequence text, char c) {
        return StringsKt.contains(text, c, false);
    }

    /** Kotlin's string template middle + value + end, as the compiler splits it. */
    public static String concat(int value, String middle, String end) {
        return middle + value + end;
    }
}
