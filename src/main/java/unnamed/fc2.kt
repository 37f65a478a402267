/*
 * Compose TransformOrigin and Rect(offset, size) factories, for values held as packed longs,
 * under the names the callers use.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.TransformOrigin

object fc2 {
    @JvmStatic
    fun g(pivotFractionX: Float, pivotFractionY: Float): Long = TransformOrigin(pivotFractionX, pivotFractionY).packedValue

    @JvmStatic
    fun e(offset: Long, size: Long): Rect = Rect(Offset(offset), Size(size))
}
