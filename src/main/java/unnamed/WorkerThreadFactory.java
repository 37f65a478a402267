/*
 * Names each new thread with a prefix chosen by useWorkManagerPrefix plus the shared counter's
 * next value, so the first thread ends in 1.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class WorkerThreadFactory implements ThreadFactory {
    public AtomicInteger threadCount;
    public boolean useWorkManagerPrefix;

    @Override
    public final Thread newThread(Runnable runnable) {
        runnable.getClass();
        String prefix = (this.useWorkManagerPrefix) ? "WM.task-" : "androidx.work-";
        return new Thread(runnable, prefix + this.threadCount.incrementAndGet());
    }
}
