/*
 * Mutable pair of int bounds whose equality and hash cover both fields, so changing a field while
 * the Interval is a hash key breaks lookups.
 */
package unnamed;

public final class Interval {
    public int start;
    public int end;

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof Interval)) {
            return false;
        } else {
            Interval that = (Interval) other;
            if (this.start != that.start) {
                return false;
            } else {
                return this.end == that.end;
            }
        }
    }

    @Override
    public final int hashCode() {
        // For start 2 and end 5 the hash is 2*31+5 = 67.
        return Integer.hashCode(this.start) * 31 + Integer.hashCode(this.end);
    }

    @Override
    public final String toString() {
        return HashUtils.concat("Interval(start=", this.start, ", end=", this.end, ")");
    }
}
