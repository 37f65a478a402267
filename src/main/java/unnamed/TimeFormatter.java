/*
 * Builds a label string for a TimeValue using three format patterns. One is for a missing value,
 * one names the allowed year range when the year falls outside it, and one holds the formatted
 * date otherwise. A year inside limitChecker whose time passes isZero gives an empty label
 * instead.
 */
package unnamed;

import androidx.compose.material3.DatePickerFormatter;
import androidx.compose.material3.SelectableDates;
import androidx.compose.material3.internal.CalendarDate;
import androidx.compose.material3.internal.DateInputFormat;
import java.util.Arrays;
import java.util.Locale;
import kotlin.ranges.IntRange;

public final class TimeFormatter {
   public IntRange rangeChecker;
   public SelectableDates limitChecker;
   public DateInputFormat labelHolder;
   public DatePickerFormatter dateFormatter;
   public String nullPattern;
   public String rangePattern;
   public String datePattern;

   public final String formatLabel(CalendarDate value, Locale locale) {
      IntRange rangeChecker = this.rangeChecker;
      if (value == null) {
         String pattern = this.nullPattern;
         // The label text is uppercased with Locale.ROOT, so the result does not depend on the
         // device locale.
         Object[] args = new Object[1];
         (args[0] = this.labelHolder.getPatternWithDelimiters().toUpperCase(Locale.ROOT)).getClass();
         Object[] copy = Arrays.copyOf(args, 1);
         return String.format(pattern, Arrays.copyOf(copy, copy.length));
      } else {
         int year = value.getYear();
         long timeMillis = value.getUtcTimeMillis();
         // This test runs first, so a year out of range always yields the range message and never
         // the empty label.
         if (!rangeChecker.contains(year)) {
            String pattern = this.rangePattern;
            Object[] args = Arrays.copyOf(new Object[]{Formatters.format(rangeChecker.getFirst(), locale, 7), Formatters.format(rangeChecker.getLast(), locale, 7)}, 2);
            return String.format(pattern, Arrays.copyOf(args, args.length));
         } else {
            SelectableDates limitChecker = this.limitChecker;
            if (limitChecker.isSelectableYear(year) && limitChecker.isSelectableDate(timeMillis)) {
               return "";
            } else {
               String pattern = this.datePattern;
               Object[] args = Arrays.copyOf(new Object[]{this.dateFormatter.formatDate(Long.valueOf(timeMillis), locale, false)}, 1);
               return String.format(pattern, Arrays.copyOf(args, args.length));
            }
         }
      }
   }
}
