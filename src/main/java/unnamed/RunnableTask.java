/*
 * Runs a Runnable as a TimedTask, with run delegating straight to it.
 */
package unnamed;

public final class RunnableTask extends TimedTask {
    public Runnable task;

    @Override
    public void run() {
        task.run();
    }

    @Override
    public String toString() {
        // Label is the runnable's simple class name and identity hex, then the timeout, then
        // Blocking when enabled is true or Non-blocking when false, for example Task[Foo@1a2b,
        // 500, Blocking].
        StringBuilder builder = new StringBuilder();
        builder.append("Task[");
        builder.append(task.getClass().getSimpleName());
        builder.append('@');
        builder.append(ByteUtils.identityHex(task));
        builder.append(", ");
        builder.append(timeout);
        builder.append(", ");
        builder.append(enabled ? "Blocking" : "Non-blocking");
        builder.append(']');
        return builder.toString();
    }

    public RunnableTask(long timeout, boolean enabled) {
        super(timeout, enabled);
    }
}
