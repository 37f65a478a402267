/*
 * A point in time (milliseconds, on the same clock as the times it is checked against) after
 * which a value counts as expired.
 */
package unnamed;

public final class Deadline {
    public final long at;

    public Deadline(long at) {
        this.at = at;
    }
}
