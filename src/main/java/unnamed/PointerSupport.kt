/*
 * Raw pointer input as the change producer reads it: a batch of pointer samples (EventBatch,
 * PointerData), the last state kept per pointer id (PointerHistory), the screen-to-local position
 * mapping (PositionCalculator) and the changes produced for a batch (ProducedChanges).
 */
@file:OptIn(ExperimentalComposeUiApi::class)

package unnamed

import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.input.pointer.HistoricalChange

class EventBatch(@JvmField val items: ArrayList<PointerData>)

/** One pointer's sample; positions and offsets are packed as Compose packs them into longs. */
class PointerData(
    @JvmField val id: Long,
    @JvmField val uptime: Long,
    @JvmField val positionOnScreen: Long,
    @JvmField val position: Long,
    @JvmField val down: Boolean,
    @JvmField val pressure: Float,
    @JvmField val type: Byte,
    @JvmField val historical: ArrayList<HistoricalChange>,
    @JvmField val scrollDelta: Long,
    @JvmField val scale: Float,
    @JvmField val pan: Long,
    @JvmField val originalPosition: Long,
)

class PointerHistory {
    @JvmField var uptime: Long = 0L
    @JvmField var positionOnScreen: Long = 0L
    @JvmField var down: Boolean = false
}

fun interface PositionCalculator {
    fun screenToLocal(positionOnScreen: Long): Long
}

class ProducedChanges {
    @JvmField var changes: LongMap? = null
    @JvmField var event: EventBatch? = null
}
