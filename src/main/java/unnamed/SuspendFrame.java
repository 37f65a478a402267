/*
 * Base of the continuations the app's suspend functions keep their state in (the library's
 * ContinuationImpl); the library resumes them through invokeSuspend.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public abstract class SuspendFrame extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    protected SuspendFrame(Continuation completion) {
        super(completion);
    }
}
