/*
 * Base of the continuations the app's suspend functions keep their state in (the library's
 * ContinuationImpl); the library resumes them through invokeSuspend.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public abstract class ContinuationImpl extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    protected ContinuationImpl(Continuation completion) {
        super(completion);
    }
}
