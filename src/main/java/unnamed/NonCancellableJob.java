/*
 * Job that can never be cancelled or finish, shared as the INSTANCE singleton. cancel does
 * nothing, isActive is always true and isCancelled always false. Child and completion
 * registrations all receive NoOpHandle.INSTANCE, so handlers given to it are never run by this
 * class. join and getCancellationException throw instead of waiting or returning.
 */
package unnamed;

import java.util.concurrent.CancellationException;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.Job;

public final class NonCancellableJob extends ContextElement implements Job {
    public static final NonCancellableJob INSTANCE;

    static {
        // The key is set right after construction and before INSTANCE is published, so the shared
        // instance always carries SecureMailUtils.jobKey.
        final SecureMailUtils key = SecureMailUtils.jobKey;
        final NonCancellableJob job = new NonCancellableJob();
        job.key = key;
        INSTANCE = job;
    }

    @Override
    public final void cancel(final CancellationException ex) {
    }

    @Override
    public final boolean isActive() {
        return true;
    }

    @Override
    public final ChildHandle attachChild(final ChildJob childJob) {
        return NoOpHandle.INSTANCE;
    }

    @Override
    public final boolean isCancelled() {
        return false;
    }

    @Override
    public final CancellationException getCancellationException() {
        throw new IllegalStateException("This job is always active");
    }

    @Override
    public final Disposable invokeOnCompletion(final Function1 function1) {
        return NoOpHandle.INSTANCE;
    }

    @Override
    public final boolean start() {
        // Returns false because the job is already active and there is nothing to start.
        return false;
    }

    @Override
    public final String toString() {
        return "NonCancellable";
    }

    @Override
    public final Object join(final ContinuationImpl continuationImpl) {
        throw new UnsupportedOperationException("This job is always active");
    }

    @Override
    public final Disposable invokeOnCompletionFull(final boolean b, final boolean b2, final CompletionHandler handler) {
        return NoOpHandle.INSTANCE;
    }

    public NonCancellableJob() {
        super(0);
    }
}
