/*
 * Shows a tooltip (its state's show, which suspends while the tooltip is up).
 */
package unnamed

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TooltipState
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

/**
 * invoke starts run on the caller's continuation. It returns COROUTINE_SUSPENDED while show is
 * suspended and the tooltip is up, and returns the result directly if show completes without
 * suspending.
 */
@OptIn(ExperimentalMaterial3Api::class)
class TooltipShowJob(private val state: TooltipState) : Function2<CoroutineScope, Continuation<Unit>, Any?> {
    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? =
        this::run.startCoroutineUninterceptedOrReturn(completion)

    private suspend fun run() {
        state.show()
    }
}
