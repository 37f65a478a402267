/*
 * A coroutine body that runs the action a BaseViewModel's dialog confirmed (kind 7).
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

/**
 * Only model is kept: the completion and kind arguments are ignored, and each invoke runs
 * model.confirm.
 */
class ModelJob(
    private val model: BaseViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Any?>?,
    @Suppress("UNUSED_PARAMETER") kind: Byte,
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {
    /**
     * Runs run in the caller's frame with no dispatcher hop: it returns Unit if confirm ends at
     * once, or the suspension marker, and completion is resumed later.
     */
    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? =
        this::run.startCoroutineUninterceptedOrReturn(completion)

    private suspend fun run() {
        model.confirm()
    }
}
