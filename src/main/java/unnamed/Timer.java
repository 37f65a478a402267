/*
 * The id of the running thread.
 */
package unnamed;

public final class Timer {
    private Timer() {
    }

    public static long currentId() {
        return Thread.currentThread().getId();
    }
}
