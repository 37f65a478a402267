/*
 * Runnable base holding a timeout and an enabled flag set at construction.
 */
package unnamed;

public abstract class TimedTask implements Runnable {

    public long timeout;

    public boolean enabled;

    public TimedTask(long timeout, boolean enabled) {
        this.timeout = timeout;
        this.enabled = enabled;
    }

}
