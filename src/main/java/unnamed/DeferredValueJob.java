/*
 * A job that produces a value. await returns the result at once when the state is already
 * complete; otherwise it suspends the caller until completion and resumes it through a
 * ResumeOnCompletion handler. getCompletedValue reads the value without suspending. In both paths
 * a FailedState is rethrown as its cause.
 */
package unnamed;

import java.lang.invoke.VarHandle;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class DeferredValueJob extends BaseJob implements DeferredValue {

    public DeferredValueJob(boolean active) {
        super(active);
    }


    public final Object await(BaseContinuation continuation) {
        try {
            while (true) {
                Object obj = currentState();
                if (obj instanceof IncompleteState) {
                    // A non-negative tryStart result ends the loop and goes on to suspend; a
                    // negative one re-reads the state and tries again.
                    if (tryStart(obj) >= 0) {
                        break;
                    }
                } else {
                    if (obj instanceof FailedState) {
                        throw ((FailedState) obj).cause;
                    }
                    return Geometry.unboxState(obj);
                }
            }
            AwaitContinuation computation = new AwaitContinuation(1, Flows.intercepted(continuation));
            computation.parent = this;
            // storeStoreFence keeps the parent write ordered before later stores, so the
            // continuation is set up before it is handed to other code.
            VarHandle.storeStoreFence();
            computation.initCancellability();
            ResumeOnCompletion rex = new ResumeOnCompletion();
            rex.continuation = computation;
            VarHandle.storeStoreFence();
            // The completion handler is registered on this job, and the handle it returns is
            // disposed if the awaiting continuation is cancelled.
            CancellationHooks.disposeOnCancellation(computation, CoreUtils.invokeOnCompletion(this, true, rex));
            Object result = computation.getResult();
            CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            return result;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final Object getCompletedValue() {
        try {
            Object state = currentState();
            if (state instanceof IncompleteState) {
                // If fail returns, null is returned.
                Logger3.fail("This job has not completed yet");
                return null;
            } else if (state instanceof FailedState) {
                throw ((FailedState) state).cause;
            } else {
                return Geometry.unboxState(state);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without having to declare it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
