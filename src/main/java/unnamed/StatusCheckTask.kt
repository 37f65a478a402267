/*
 * Tests every account of a list at once: opens each account's INBOX on its server
 * (SwitchedSuspendLambda variant 17, one child coroutine per account) and returns (account id,
 * true when the inbox could be opened) pairs in the list's order.
 */
package unnamed

import com.raldevex.mailctrl.data.accounts.Account
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

class StatusCheckTask(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Any?>?
) : Function2<CoroutineScope, Continuation<Any?>, Any?> {

    override fun invoke(scope: CoroutineScope, continuation: Continuation<Any?>): Any? =
        suspend { checkAll(scope) }.startCoroutineUninterceptedOrReturn(continuation)

    // first holds the accounts, second the mail repository that connects to their servers.
    @Suppress("UNCHECKED_CAST")
    private suspend fun checkAll(scope: CoroutineScope): List<Any?> =
        (first as List<*>).map { account ->
            scope.async(block = SwitchedSuspendLambda((account as Account).id, second, null, 17) as suspend CoroutineScope.() -> Any?)
        }.awaitAll().map { outcome ->
            val pair = outcome as ValuePair
            ValuePair(pair.left, pair.right == null)
        }
}
