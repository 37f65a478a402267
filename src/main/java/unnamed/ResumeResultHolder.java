/*
 * Continuation that records the value it is resumed with and drops its caller link; its context is
 * always the empty one.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

public final class ResumeResultHolder implements Continuation {
    public Continuation caller;
    public CompletionTarget completion;
    public Object value;

    @Override
    public final CoroutineContext getContext() {
        return EmptyCoroutineContext.INSTANCE;
    }

    @Override
    public final void resumeWith(Object obj) {
        this.caller = null;
        this.value = obj;
    }
}
