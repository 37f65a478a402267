/*
 * Animates the indicator offset of a pull-to-refresh row to a target value.
 */
package unnamed

import androidx.compose.animation.core.animate
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

/**
 * Animates the value at row.d.i.current to target as a coroutine body: invoke starts run under the
 * caller's completion, and run writes each animated frame back into that same field.
 */
class q10(
    private val row: g93,
    private val target: Float,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Any?>?,
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {
    /**
     * Runs run on the caller's thread without a dispatcher, returning COROUTINE_SUSPENDED while
     * the animation is waiting for frames.
     */
    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? =
        this::run.startCoroutineUninterceptedOrReturn(completion)

    private suspend fun run() {
        // Starts from the field's present value, so an interrupted drag continues without a jump.
        animate(row.d.i.current, target) { value, _ -> row.d.i.current = value }
    }
}
