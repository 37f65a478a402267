/*
 * Suspending helpers for Compose pointer-input scopes. One loop runs a gesture block over and over
 * and waits for every pointer to lift between runs. If the gesture is cancelled, it keeps going
 * unless the whole context is cancelled. The other helpers follow a single press and report what
 * happened, either to a tracker or listener or as a returned PressResult.
 */
package unnamed

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.changedToUp
import androidx.compose.ui.input.pointer.isOutOfBounds
import androidx.compose.ui.util.fastAll
import androidx.compose.ui.util.fastAny
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.isActive

internal suspend fun AwaitPointerEventScope.awaitGesturesWhileActive(
    context: CoroutineContext,
    block: suspend AwaitPointerEventScope.() -> Unit,
) {
    while (context.isActive) {
        try {
            block()
            // This waits for every pointer to lift, so the next run of block never starts partway
            // through a gesture.
            awaitAllPointersUp(PointerEventPass.Final)
        } catch (error: CancellationException) {
            // A cancelled context ends the loop; a cancelled gesture waits for all pointers to lift.
            if (!context.isActive) {
                throw error
            }
            awaitAllPointersUp(PointerEventPass.Final)
        }
    }
}

internal suspend fun AwaitPointerEventScope.trackPress(tracker: PressTracker) {
    // requireUnconsumed = false counts a down even if another handler already consumed it.
    val down = awaitFirstDown(requireUnconsumed = false)
    tracker.onPress()
    // Waits until the pointer that went down is no longer pressed.
    do {
        // Events for other pointers keep the loop going. Only the first pointer's release ends it.
        val event = awaitPointerEvent(PointerEventPass.Main)
    } while (event.changes.fastAny { it.id == down.id && it.pressed })
    tracker.onRelease()
}

internal suspend fun AwaitPointerEventScope.detectUnhandledPress(
    state: GestureState,
    listener: GestureListener,
) {
    val down = awaitFirstDown(requireUnconsumed = false, pass = PointerEventPass.Main)
    val handled = awaitPressHandled(down, PointerEventPass.Initial)
    // The listener fires only when nothing handled the press and the state reports no active
    // gesture.
    if (!handled && state.activeGesture() == null) {
        listener.onUnhandledPress()
    }
}

internal suspend fun AwaitPointerEventScope.awaitLongPressResult(pass: PointerEventPass): PressResult {
    while (true) {
        val event = awaitPointerEvent(pass)
        // The checks run in order: release, then classification, then cancellation. So a release
        // with consumed changes still counts as released, reporting the first change.
        if (event.changes.fastAll { it.changedToUp() }) {
            return PressReleased(event.changes[0])
        }
        if (event.classification == 2) {
            return DeepPress
        }
        // The bounds test widens the component size by extendedTouchPadding before a pointer
        // counts as outside.
        if (event.changes.fastAny { it.isConsumed || it.isOutOfBounds(size, extendedTouchPadding) }) {
            return PressCanceled
        }
        // A change consumed on the final pass also cancels the press.
        val consumeCheck = awaitPointerEvent(PointerEventPass.Final)
        // This sees consumption by handlers that ran after the pass given in pass.
        if (consumeCheck.changes.fastAny { it.isConsumed }) {
            return PressCanceled
        }
    }
}
