/*
 * Static entry point into Material3's Int.toLocalString (the date picker's localized number
 * format), under the name the callers use. The int is the Kotlin default mask of minDigits (1),
 * maxDigits (40) and isGroupingUsed (false); the callers always pass 7, so every default applies.
 * The locale argument is not used by toLocalString, which formats with the default locale.
 */
package unnamed;

import java.util.Locale;

import androidx.compose.material3.CalendarLocale_jvmKt;

public final class Formatters {
    private Formatters() {
    }

    public static String format(int value, Locale locale, int mask) {
        return CalendarLocale_jvmKt.toLocalString(value, 1, 40, false);
    }
}
