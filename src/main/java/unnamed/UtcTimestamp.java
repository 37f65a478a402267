/*
 * Immutable UTC instant stored as whole seconds from the epoch plus a nanosecond part, ordered,
 * compared and hashed on both fields. toString splits the seconds into days and time of day with
 * floor arithmetic and converts the day count into a proleptic civil date. It then prints ISO-8601
 * style text ending in 'Z', with a fraction only when nanos is non-zero.
 */
package unnamed;

import java.io.Serializable;

public final class UtcTimestamp implements Comparable, Serializable {
    public static final UtcTimestamp MIN;
    public static final UtcTimestamp MAX;
    public final long seconds;
    public final int nanos;

    /**
     * Takes nanos first and seconds second. The seconds must lie in the half-open range checked
     * below, while nanos is stored unchecked.
     */
    public UtcTimestamp(int nanos, long seconds) {
        this.seconds = seconds;
        this.nanos = nanos;
        if ((-31557014167219200L <= seconds && seconds < 31556889864403200L ? 0 : 1) == 0) {
            return;
        }
        Errors.fail("Instant exceeds minimum or maximum instant");
        throw null;
    }

    @Override
    public final int compareTo(Object other) {
        // Orders by seconds first and uses nanos only to break a tie, so (5 s, 999999999 ns) sorts
        // before (6 s, 0 ns).
        long k1 = ((UtcTimestamp)other).seconds;
        long k2 = this.seconds;
        int c = Coroutines.compareLongs(k2, k1);
        if ((c != 0 ? 0 : 1) == 0) {
            return c;
        }
        int c2 = Coroutines.compareInts(this.nanos, ((UtcTimestamp)other).nanos);
        return c2;
    }

    @Override
    public final boolean equals(Object other) {
        boolean result;
        if (this != other) {
            if (!(other instanceof UtcTimestamp)) {
                result = false;
            } else {
                long k1 = this.seconds;
                long k2 = ((UtcTimestamp)other).seconds;
                if (k1 == k2 && this.nanos == ((UtcTimestamp)other).nanos) {
                    result = true;
                } else {
                    result = false;
                }
            }
        } else {
            result = true;
        }
        return result;
    }

    @Override
    public final int hashCode() {
        int hash = Long.hashCode(this.seconds);
        // Mixes nanos into the seconds hash. Equal instants must match in both fields, so they
        // always hash alike.
        hash = this.nanos * 51 + hash;
        return hash;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        long seconds = this.seconds;
        // floor division and floor modulo by the seconds of a day
        long epochDay = seconds / 86400L;
        // Java division truncates toward zero, so a negative count that is not a whole number of
        // days is moved down one: seconds -1 gives 0, then -1.
        if ((seconds ^ 86400L) < 0L && epochDay * 86400L != seconds) {
            epochDay += -1L;
        }
        long remainder = seconds % 86400L;
        // Adds 86400 only when the remainder is negative. For -1 the mask is all ones, giving
        // 86399, which is 23:59:59 of the day before.
        int secondOfDay = (int) (remainder + (((remainder ^ 86400L) & (-remainder | remainder)) >> 63 & 86400L));

        // civil date from the day count, in 400-year eras starting on March 1
        long zeroDay = 719468L + epochDay;
        long adjustYears;
        // Negative day counts are shifted up by whole eras so the estimate below works on a
        // non-negative count; the era years are added back later.
        if (zeroDay < 0L) {
            long cycles = (epochDay + 719469L) / 146097L - 1L;
            adjustYears = cycles * 400L;
            zeroDay += -cycles * 146097L;
        } else {
            adjustYears = 0L;
        }
        long yearEstimate = (400L * zeroDay + 591L) / 146097L;
        long daysBeforeYear = yearEstimate / 4L + 365L * yearEstimate - yearEstimate / 100L;
        long dayOfYear = zeroDay - (yearEstimate / 400L + daysBeforeYear);
        // The estimate can overshoot by one year. A negative day of year shows it did, so the year
        // is lowered and the day recomputed.
        if (dayOfYear < 0L) {
            yearEstimate += -1L;
            long daysBefore = yearEstimate / 4L + 365L * yearEstimate - yearEstimate / 100L;
            dayOfYear = zeroDay - (yearEstimate / 400L + daysBefore);
        }
        long marchYear = yearEstimate + adjustYears;
        int marchDayOfYear = (int) dayOfYear;
        // Day 0 is March 1 (month 3, day 1). Day 306 gives marchMonth 10, which is January 1 of
        // the next year, hence the marchMonth / 10 added to the year.
        int marchMonth = (marchDayOfYear * 5 + 2) / 153;
        int month = (marchMonth + 2) % 12 + 1;
        int day = marchDayOfYear - (marchMonth * 306 + 5) / 10 + 1;
        int year = (int) (marchYear + marchMonth / 10);
        int hour = secondOfDay / 3600;
        int secondOfHour = secondOfDay - hour * 3600;
        int minute = secondOfHour / 60;
        int second = secondOfHour - minute * 60;

        int zeros = 0;
        if (Math.abs(year) < 1000) {
            // pad small years to four digits
            StringBuilder yearText = new StringBuilder();
            if (year >= 0) {
                // Adding 10000 and dropping one digit zero-pads: 5 becomes 10005, then 0005. For
                // -5, the text -10005 loses its '1' and gives -0005.
                yearText.append(year + 10000);
                yearText.deleteCharAt(0);
            } else {
                yearText.append(year - 10000);
                yearText.deleteCharAt(1);
            }
            builder.append(yearText);
        } else {
            if (year >= 10000) {
                builder.append('+');
            }
            builder.append(year);
        }

        builder.append('-');
        PrecompTable.appendTwoDigits(builder, builder, month);
        builder.append('-');
        PrecompTable.appendTwoDigits(builder, builder, day);
        builder.append('T');
        PrecompTable.appendTwoDigits(builder, builder, hour);
        builder.append(':');
        PrecompTable.appendTwoDigits(builder, builder, minute);
        builder.append(':');
        PrecompTable.appendTwoDigits(builder, builder, second);
        int nanos = this.nanos;
        if (nanos != 0) {
            builder.append('.');
            int[] powers;
            // count the trailing zero digits of the nanoseconds
            while (true) {
                powers = PrecompTable.POWERS_OF_TEN;
                int next = zeros + 1;
                if (nanos % powers[next] != 0) {
                    break;
                }
                zeros = next;
            }
            // print the fraction in groups of three digits
            int dropped = zeros - zeros % 3;
            // With powers[k] being 10^k, as the trailing-zero count needs, 500000000 has 8
            // trailing zeros. So dropped is 6, 500 + 1000 gives 1500, and cutting the leading 1
            // prints 500.
            String digits = String.valueOf(nanos / powers[dropped] + powers[9 - dropped]);
            builder.append(digits.substring(1));
        }

        return builder.append('Z').toString();
    }

    static {
        // MAX is the last nanosecond before the constructor's exclusive upper bound on seconds.
        MIN = new UtcTimestamp(0, -31557014167219200L);
        MAX = new UtcTimestamp(999999999, 31556889864403199L);
    }
}
