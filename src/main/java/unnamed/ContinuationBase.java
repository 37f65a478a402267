/*
 * Abstract extension of the library's ContinuationImpl that adds no state of its own.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

public abstract class ContinuationBase
        extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    protected ContinuationBase(Continuation completion) {
        super(completion);
    }

    protected ContinuationBase(Continuation completion, CoroutineContext context) {
        super(completion, context);
    }

    /**
     * The body the library runs when this continuation resumes; subclasses that hold a suspended
     * function's state write it. By default the result is passed on to the completion unchanged.
     */
    public Object resumeSuspend(Object result) {
        return result;
    }

    @Override
    protected Object invokeSuspend(Object result) {
        return resumeSuspend(result);
    }
}
