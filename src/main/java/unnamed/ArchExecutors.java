/*
 * The AndroidX arch-core IO thread executor, which Room's database builder falls back to when no
 * query or transaction executor was set.
 */
package unnamed;

import androidx.arch.core.executor.ArchTaskExecutor;

import java.util.concurrent.Executor;

public final class ArchExecutors {
    private ArchExecutors() {
    }

    public static final Executor ioExecutor = ArchTaskExecutor.getIOThreadExecutor();
}
