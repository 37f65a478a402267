/*
 * Reads and uses Compose's packed value classes where Java cannot (their members carry mangled
 * names): Rect centres, Dp to pixels, boxed Offset and IntSize values, a coloured background.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp

object Packed {
    /** Whether the centre of inner lies inside outer. */
    @JvmStatic fun containsCenter(outer: Rect, inner: Rect): Boolean = outer.contains(inner.center)

    /** A Dp value (given as its float) in whole pixels. */
    @JvmStatic fun roundToPx(density: Density, dp: Float): Int = with(density) { dp.dp.roundToPx() }

    /** The packed value of a boxed Offset. */
    @JvmStatic fun offset(offset: Any?): Long {
        val o = offset as Offset
        return (o.x.toRawBits().toLong() shl 32) or (o.y.toRawBits().toLong() and 0xffffffffL)
    }

    /** The packed value of a boxed IntSize (width in the high, height in the low 32 bits). */
    @JvmStatic fun intSize(size: Any?): Long {
        val s = size as IntSize
        return (s.width.toLong() shl 32) or (s.height.toLong() and 0xffffffffL)
    }

    /** The modifier with a background of the packed colour in the shape. */
    @JvmStatic fun background(modifier: Modifier, color: Long, shape: Shape): Modifier =
        modifier.background(Color(color.toULong()), shape)

    /** LayoutCoordinates.localToRoot for a packed Offset (x bits high, y bits low), packed the same way. */
    @JvmStatic fun localToRoot(coordinates: LayoutCoordinates, offset: Long): Long {
        val root = coordinates.localToRoot(Offset(Float.fromBits((offset ushr 32).toInt()), Float.fromBits(offset.toInt())))
        return (root.x.toRawBits().toLong() shl 32) or (root.y.toRawBits().toLong() and 0xffffffffL)
    }
}
