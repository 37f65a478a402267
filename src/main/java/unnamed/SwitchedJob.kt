/*
 * Checks every account of a list at once: kind 18 lists each account's folders on the server
 * (SwitchedSuspendLambda variant 14, one child coroutine per account) and returns the (account
 * id, error or null) pairs in the list's order once all have finished.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

class SwitchedJob(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Any?>?,
    @JvmField val kind: Byte
) : Function2<CoroutineScope, Continuation<Any?>, Any?> {

    override fun invoke(scope: CoroutineScope, continuation: Continuation<Any?>): Any? =
        suspend { checkAll(scope) }.startCoroutineUninterceptedOrReturn(continuation)

    // first holds the accounts, second the app container whose repository lists the folders.
    @Suppress("UNCHECKED_CAST")
    private suspend fun checkAll(scope: CoroutineScope): List<Any?> =
        (first as List<*>).map { account ->
            scope.async(block = SwitchedSuspendLambda(account, second, null, 14) as suspend CoroutineScope.() -> Any?)
        }.awaitAll()
}
