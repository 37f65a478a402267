/*
 * A coroutine body that has a BaseViewModel load a list of items (kind 1).
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

class ListJob(
    private val items: List<Any?>,
    private val model: BaseViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Any?>?,
    @Suppress("UNUSED_PARAMETER") kind: Byte,
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {
    /**
     * startCoroutineUninterceptedOrReturn runs run at once on the calling thread without a
     * dispatcher. If load suspends, it returns COROUTINE_SUSPENDED and completion is resumed
     * later; otherwise it returns the finished result directly.
     */
    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? =
        this::run.startCoroutineUninterceptedOrReturn(completion)

    private suspend fun run() {
        model.load(items)
    }
}
