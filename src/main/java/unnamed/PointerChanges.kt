/*
 * Builds Compose's PointerInputChange from the packed values the pointer code keeps (positions as
 * Offset bits, the pointer type as its int code). Scale and pan of a gesture are not part of
 * Compose 1.7.7's change and are left out; the constructor that takes the history is internal to
 * Compose, hence the suppression.
 */
@file:OptIn(ExperimentalComposeUiApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.HistoricalChange
import androidx.compose.ui.input.pointer.PointerId
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerType

object PointerChanges {
    @JvmStatic
    fun create(
        id: Long,
        uptime: Long,
        position: Long,
        down: Boolean,
        pressure: Float,
        previousUptime: Long,
        previousPosition: Long,
        previousDown: Boolean,
        type: Int,
        historical: List<HistoricalChange>,
        scrollDelta: Long,
        scale: Float,
        pan: Long,
        originalPosition: Long,
    ): PointerInputChange = PointerInputChange(
        PointerId(id), uptime, offset(position), down, pressure, previousUptime, offset(previousPosition),
        previousDown, false, pointerType(type), historical, offset(scrollDelta), offset(originalPosition),
    )

    private fun offset(packed: Long) = Offset(Float.fromBits((packed ushr 32).toInt()), Float.fromBits(packed.toInt()))

    private fun pointerType(code: Int) = when (code) {
        1 -> PointerType.Touch
        2 -> PointerType.Mouse
        3 -> PointerType.Stylus
        4 -> PointerType.Eraser
        else -> PointerType.Unknown
    }
}
