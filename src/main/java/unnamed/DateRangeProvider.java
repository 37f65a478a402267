/*
 * When a.a.p() is true, the bounds widen to the extremes: b() returns the epoch, Date(0), and c()
 * returns Date(Long.MAX_VALUE). Otherwise both defer to ha2.
 */
package unnamed;

import java.util.Date;

public final class DateRangeProvider extends ha2 {
   @Override
   public final Date c() {
      if (a.a.p()) {
         return new Date(Long.MAX_VALUE);
      }
      return super.c();
   }

   @Override
   public final Date b() {
      if (a.a.p()) {
         return new Date(0L);
      }
      return super.b();
   }

   public DateRangeProvider(da2 source) {
      super(source);
   }
}
