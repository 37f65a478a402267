/*
 * Base of the continuations the app's suspend functions keep their state in; the library resumes
 * them through invokeSuspend, which hands on to s.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public abstract class h50 extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    protected h50(Continuation completion) {
        super(completion);
    }

    public abstract Object s(Object result);

    @Override
    protected Object invokeSuspend(Object result) {
        return s(result);
    }
}
