/*
 * Moves the focus to a field (its FocusRequester) once it is on screen; the field of a dialog is
 * attached a frame or two after the effect starts, so the request is retried for a few frames.
 */
package unnamed

import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.focus.FocusRequester
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class FocusRequestEffect(
    private val focus: FocusRequester,
    completion: Continuation<*>?,
    @JvmField val kind: Byte,
) : ScopeTask() {
    override suspend fun run(scope: CoroutineScope): Any? {
        repeat(5) {
            withFrameNanos { }
            try {
                focus.requestFocus()
                return Unit
            } catch (e: IllegalStateException) {
                // Not attached to a focusable node yet: try again after the next frame.
            }
        }
        return Unit
    }
}
