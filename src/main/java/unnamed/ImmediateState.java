/*
 * A future that is already done with its value.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

/**
 * Done from construction, so get never blocks or throws and the future is never cancelled.
 */
public final class ImmediateState implements ListenableFuture {
    private final Object value;

    public ImmediateState(Object value) {
        this.value = value;
    }

    @Override
    public void addListener(Runnable listener, Executor executor) {
        // The value is already there, so the listener is handed to executor at once instead of
        // being stored.
        executor.execute(listener);
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        // Cancelling always fails because the future is already complete.
        return false;
    }

    @Override
    public boolean isCancelled() {
        return false;
    }

    @Override
    public boolean isDone() {
        return true;
    }

    @Override
    public Object get() {
        return value;
    }

    @Override
    public Object get(long timeout, TimeUnit unit) {
        // Returns immediately, so timeout and unit are never consulted.
        return value;
    }
}
