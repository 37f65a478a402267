/*
 * A coroutine body that submits one text to a BaseViewModel (kind 1).
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

/**
 * A hand-built suspend lambda on a CoroutineScope receiver; the completion and kind arguments are
 * accepted but never stored.
 */
class SingleArgJob(
    private val model: BaseViewModel,
    private val text: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Any?>?,
    @Suppress("UNUSED_PARAMETER") kind: Byte,
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {
    /**
     * Runs run in the caller's thread and ignores scope; returns COROUTINE_SUSPENDED if submit
     * suspends, otherwise Unit.
     */
    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? =
        this::run.startCoroutineUninterceptedOrReturn(completion)

    private suspend fun run() {
        model.submit(text)
    }
}
