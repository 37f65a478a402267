/*
 * One task of a SerialExecutor (kind 5): runs the wrapped runnable, then lets the executor start
 * the next queued task, even when the runnable throws.
 */
package unnamed;

public final class SerialTask implements Runnable {
    public final byte kind;
    public SerialExecutor owner;
    public Runnable runnable;

    public SerialTask(byte kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
        try {
            runnable.run();
        } finally {
            owner.scheduleNext();
        }
    }
}
