/*
 * Whether a time has reached a deadline.
 */
package unnamed;

public final class DeadlineChecks {
    private DeadlineChecks() {
    }

    public static boolean isExpired(Deadline deadline, long time) {
        return time >= deadline.at;
    }
}
