/*
 * Turns a count into sharing commands: a positive count emits START, while zero or less emits STOP
 * and then suspends on the very long delay before the reset command.
 */
package unnamed

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharingCommand

class PlaybackLoop(private val src: PlaybackPolicy) : suspend (FlowCollector<SharingCommand>, Int) -> Unit {

    override suspend fun invoke(dst: FlowCollector<SharingCommand>, iterations: Int) {
        if (iterations > 0) {
            dst.emit(SharingCommand.START)
            return
        }
        delay(0L)
        dst.emit(SharingCommand.STOP)
        delay(Long.MAX_VALUE)
        dst.emit(SharingCommand.STOP_AND_RESET_REPLAY_CACHE)
    }
}
