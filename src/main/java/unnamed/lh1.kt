/*
 * Layout coordinates as the first commit's library pieces call them: N is the packed size (width
 * in the high 32 bits), u maps a packed offset (x bits high, y bits low) from another coordinates'
 * space into this one (LayoutCoordinates.localPositionOf).
 */
package unnamed

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.LayoutCoordinates

interface lh1 : LayoutCoordinates {
    fun N(): Long = (size.width.toLong() shl 32) or (size.height.toLong() and 0xffffffffL)

    fun u(source: LayoutCoordinates, offset: Long): Long {
        val position = localPositionOf(
            source,
            Offset(Float.fromBits((offset shr 32).toInt()), Float.fromBits(offset.toInt()))
        )
        return (position.x.toRawBits().toLong() shl 32) or (position.y.toRawBits().toLong() and 0xffffffffL)
    }
}
