/*
 * Runnable that resumes a dispatched continuation with a result computed by the subclass.
 * Subclasses supply the result and a DispatchedWrapper delegate. run installs the continuation's
 * thread context, chooses between cancellation, failure and success, resumes exactly once and then
 * restores the context. Errors thrown along the way go to the context's exception handler.
 */
package unnamed;

import java.util.concurrent.CancellationException;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.Job;

public abstract class CoroutineTask extends TimedTask {
    /**
     * Modes 1 and 2 make run check the job for cancellation before it resumes with a success.
     */
    public int resumeMode;

    public CoroutineTask(int resumeMode) {
        super(0L, false);

        this.resumeMode = resumeMode;
    }

    public abstract Object getResult();

    public abstract Continuation getDelegate();

    public void onCancellation(CancellationException cause) {
    }

    public Throwable exceptionOrNull(Object result) {
        // A result counts as a failure only when it is a FailedResult, in which case its cause is
        // returned; otherwise null.
        FailedResult failure = (result instanceof FailedResult ? (FailedResult) result : null);
        return failure != null ? failure.cause : null;
    }

    public Object getSuccessfulResult(Object result) {
        return result;
    }

    public final void reportFatal(Throwable throwable) {
        ContextKt.handleCoroutineException(getDelegate().getContext(),
                new CoroutineInternalError("Fatal exception in coroutines machinery for " + this
                        + ". Please read KDoc to 'handleFatalException' method and report this incident to maintainers",
                        throwable));
    }

    @Override
    public final void run() {
        try {
            // dispatching may throw DispatchException without declaring it
            if (false) {
                throw (DispatchException) null;
            }
            DispatchedWrapper taskContext = (DispatchedWrapper) getDelegate();
            ContinuationImpl continuation = taskContext.continuation;
            Object countdownCounter = taskContext.countOrElement;

            CoroutineContext ctx = continuation.getContext();
            // The old value is kept so that the finally block can put the thread context back.
            Object oldValue = Coroutines.updateThreadContext(ctx, countdownCounter);

            UndispatchedCompletion completion;
            // An undispatched completion is looked up only when thread context elements were
            // actually installed.
            if (oldValue != Coroutines.NO_THREAD_ELEMENTS) {
                completion = UndispatchedSupport.updateUndispatchedCompletion(continuation, ctx, oldValue);
            } else {
                completion = null;
            }

            try {
                CoroutineContext ctx2 = continuation.getContext();
                Object obj = getResult();
                Throwable exception = exceptionOrNull(obj);

                Job job = null;
                // Cancellation is checked only for successful results in modes 1 and 2. An
                // exception result is delivered as it is, even when the job is cancelled.
                if (exception == null && (this.resumeMode == 1 || this.resumeMode == 2)) {
                    job = (Job) ctx2.get(SecureMailUtils.JOB_KEY);
                }

                if (job != null && !job.isActive()) {
                    CancellationException cause = job.getCancellationException();
                    // The subclass hook sees the cause first, and then the continuation resumes
                    // with it as a failure.
                    onCancellation(cause);
                    continuation.resumeWith(ResultKt2.createFailure(cause));
                } else if (exception != null) {
                    continuation.resumeWith(ResultKt2.createFailure(exception));
                } else {
                    continuation.resumeWith(getSuccessfulResult(obj));
                }
            } finally {
                // The context is restored unless an undispatched completion exists and its
                // clearThreadContext returns false.
                if (completion == null || completion.clearThreadContext()) {
                    Coroutines.restoreThreadContext(ctx, oldValue);
                }
            }
        } catch (DispatchException e) {
            // A DispatchException is reported by its original cause; any other throwable is
            // treated as fatal.
            ContextKt.handleCoroutineException(getDelegate().getContext(), e.originalCause);
        } catch (Throwable t) {
            reportFatal(t);
        }
    }
}
