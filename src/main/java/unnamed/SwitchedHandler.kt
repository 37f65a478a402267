/*
 * The per-delta callback of a draggable's drag (kind 17): each drag delta is passed to the drag
 * scope as the distance along the draggable's orientation (y when vertical, else x).
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.foundation.gestures.DragEvent
import androidx.compose.foundation.gestures.DragScope
import androidx.compose.foundation.gestures.Orientation

class SwitchedHandler(@JvmField val kind: Byte) : Function1<Any?, Unit> {
    @JvmField
    var scope: DragScope? = null

    @JvmField
    var orientation: Orientation? = null

    override fun invoke(event: Any?) {
        val delta = (event as DragEvent.DragDelta).delta
        scope!!.dragBy(if (orientation == Orientation.Vertical) delta.y else delta.x)
    }
}
