/*
 * Formats a setting value for a text field: numbers with the locale's digits and without grouping,
 * anything else by its text; null becomes the empty string. Bit 2 of mask means the locale was
 * left out and the default one is used.
 */
package unnamed;

import java.text.NumberFormat;
import java.util.Locale;

public final class ValueText {
    private ValueText() {
    }

    public static String format(Object value, Locale locale, int mask) {
        if (value == null) {
            return "";
        }
        Locale used = (mask & 2) != 0 || locale == null ? Locale.getDefault() : locale;
        if (value instanceof Number) {
            NumberFormat format = NumberFormat.getInstance(used);
            format.setGroupingUsed(false);
            return format.format(value);
        }
        return value.toString();
    }
}
