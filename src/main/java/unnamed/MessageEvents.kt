/*
 * Messages that were acted on from outside the open screens (a notification's mark-read or
 * delete): publish hands one to every collector of events, so an open list can update it at once.
 */
package unnamed

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

class MessageEvents {
    private val flow = MutableSharedFlow<MessageInfo>(extraBufferCapacity = 16, onBufferOverflow = BufferOverflow.DROP_OLDEST)

    val events: SharedFlow<MessageInfo>
        get() = flow

    fun publish(message: MessageInfo) {
        flow.tryEmit(message)
    }
}
