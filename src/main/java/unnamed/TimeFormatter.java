/*
 * Builds a label string for a TimeValue using three format patterns. One is for a missing value,
 * one names the allowed year range when the year falls outside it, and one holds the formatted
 * date otherwise. A year inside limitChecker whose time passes isZero gives an empty label
 * instead.
 */
package unnamed;

import java.util.Arrays;
import java.util.Locale;

public final class TimeFormatter {
   public RangeChecker rangeChecker;
   public LimitChecker limitChecker;
   public LabelHolder labelHolder;
   public DateFormatter dateFormatter;
   public String nullPattern;
   public String rangePattern;
   public String datePattern;

   public final String formatLabel(TimeValue value, Locale locale) {
      RangeChecker rangeChecker = this.rangeChecker;
      if (value == null) {
         String pattern = this.nullPattern;
         // The label text is uppercased with Locale.ROOT, so the result does not depend on the
         // device locale.
         Object[] args = new Object[1];
         (args[0] = this.labelHolder.text.toUpperCase(Locale.ROOT)).getClass();
         Object[] copy = Arrays.copyOf(args, 1);
         return String.format(pattern, Arrays.copyOf(copy, copy.length));
      } else {
         int year = value.year;
         long timeMillis = value.utcTimeMillis;
         // This test runs first, so a year out of range always yields the range message and never
         // the empty label.
         if (!rangeChecker.contains(year)) {
            String pattern = this.rangePattern;
            Object[] args = Arrays.copyOf(new Object[]{Formatters.format(rangeChecker.first, locale, 7), Formatters.format(rangeChecker.last, locale, 7)}, 2);
            return String.format(pattern, Arrays.copyOf(args, args.length));
         } else {
            LimitChecker limitChecker = this.limitChecker;
            if (limitChecker.contains(year) && limitChecker.isZero(timeMillis)) {
               return "";
            } else {
               String pattern = this.datePattern;
               Object[] args = Arrays.copyOf(new Object[]{this.dateFormatter.format(Long.valueOf(timeMillis), locale, false)}, 1);
               return String.format(pattern, Arrays.copyOf(args, args.length));
            }
         }
      }
   }
}
