/*
 * Passes a request to the handler, wrapped in a RequestWrapper for variant 0 and unwrapped
 * otherwise. The secondary constructor always selects variant 0.
 */
package unnamed

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction

class RequestDispatcher(
    private val handler: MutableInteractionSource,
    private val request: PressInteraction.Press,
    private val caseIndex: Byte,
) {

    constructor(request: PressInteraction.Press, handler: MutableInteractionSource) : this(handler, request, 0.toByte())

    suspend fun dispatch() {
        if (caseIndex == 0.toByte()) {
            handler.emit(PressInteraction.Release(request))
        } else {
            handler.emit(request)
        }
    }
}
