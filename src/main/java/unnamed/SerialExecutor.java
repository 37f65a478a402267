/*
 * Runs submitted runnables one at a time, in submission order, on an underlying executor. execute
 * wraps each runnable in a task that records this executor as its owner, queues it under the lock,
 * and starts it only when nothing is active. scheduleNext takes the head of the queue, records it
 * as active and hands it to the executor. When the queue is empty, active becomes null, so the
 * next execute starts work again.
 */
package unnamed;

import java.lang.invoke.VarHandle;
import java.util.ArrayDeque;
import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

/*
 * Serial executor impl
 * */
public final class SerialExecutor implements Executor {
    public ArrayDeque tasks;

    public Executor executor;

    /**
     * Holds the task last handed to the executor, and null once scheduleNext finds the queue
     * empty.
     */
    public Runnable active;

    public Object lock;

    /**
     * Selects which of the two queueing variants is used.
     * */
    public final byte mode;

    public SerialExecutor() {
        mode = 0;
    }

    public final void scheduleNext() {
        switch (mode) {
            case 0: {
                // This branch takes no lock itself, and execute calls it only while holding the
                // lock.
                if ((active = (Runnable) tasks.poll()) != null) {
                    ((ExecutorService) executor).execute(active);
                }
                break;
            }

            default: {
                synchronized (lock) {
                    if ((active = (Runnable) tasks.poll()) != null) {
                        executor.execute(active);
                    }
                }
                break;
            }
        }
    }

    @Override
    public final void execute(Runnable runnable) {
        // Allocate new task at each call
        switch(mode) {
            case 0: {
                synchronized(lock) {
                    SerialTask task = new SerialTask((byte) 5);
                    task.owner = this;
                    task.runnable = runnable;
                    // Publish the task's fields before it becomes visible in the queue
                    VarHandle.storeStoreFence();
                    this.tasks.add(task);
                    // While a task is active, the new task just waits in the queue for a later
                    // scheduleNext.
                    if (active == null) {
                        scheduleNext();
                    }
                }
                break;
            }
            default: {
                // Only this variant rejects a null runnable before queueing it.
                Objects.requireNonNull(runnable);
                synchronized(lock) {
                    WrappedTask task = new WrappedTask((byte) 7);
                    task.runnable = runnable;
                    task.owner = this;
                    // Publish the task's fields before it becomes visible in the queue
                    VarHandle.storeStoreFence();
                    this.tasks.offer(task);
                    if (active == null) {
                        scheduleNext();
                    }
                }
                break;
            }
        }
    }
}
