/*
 * One tap-and-press gesture of a pointer-input scope (Compose foundation's detectTapAndPress, run
 * by awaitEachGesture): resets the press scope, waits for the first down and consumes it, starts
 * onPress at its position, then waits for the up. A cancelled gesture cancels the press; an up is
 * consumed, releases the press and calls onTap with its position. The press work runs in scope.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package unnamed

import androidx.compose.foundation.gestures.PressGestureScope
import androidx.compose.foundation.gestures.PressGestureScopeImpl
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.waitForUpOrCancellation
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class TapHandlerBlock(
    @JvmField val scope: CoroutineScope,
    @JvmField val session: Any,
    @JvmField val onPress: Any,
    @JvmField val onTap: Function1<Any?, Any?>?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Any?>?
) : Function2<AwaitPointerEventScope, Continuation<Unit>, Any?> {

    private val gesture: suspend AwaitPointerEventScope.() -> Unit = {
        val pressScope = session as PressGestureScopeImpl
        val press = onPress as suspend PressGestureScope.(Offset) -> Unit
        scope.launch { pressScope.reset() }
        val down = awaitFirstDown().also { it.consume() }
        scope.launch { pressScope.press(down.position) }
        val up = waitForUpOrCancellation()
        if (up == null) {
            scope.launch { pressScope.cancel() }
        } else {
            up.consume()
            scope.launch { pressScope.release() }
            onTap?.invoke(up.position)
        }
    }

    override fun invoke(pointer: AwaitPointerEventScope, continuation: Continuation<Unit>): Any? =
        gesture.startCoroutineUninterceptedOrReturn(pointer, continuation)
}
