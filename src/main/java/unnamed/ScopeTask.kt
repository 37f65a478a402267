/*
 * Base of the app's suspending jobs written as classes: launch, withContext and LaunchedEffect
 * run them through invoke (receiver scope, then the continuation), which starts run as a
 * coroutine on that continuation.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

abstract class ScopeTask : SuspendCallback {
    /** The job's body; its result is the coroutine's result. */
    protected abstract suspend fun run(scope: CoroutineScope): Any?

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, completion: Any?): Any? {
        val body: suspend CoroutineScope.() -> Any? = { run(this) }
        return body.startCoroutineUninterceptedOrReturn(scope as CoroutineScope, completion as Continuation<Any?>)
    }
}
