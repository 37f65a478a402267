/*
 * Compose Size operations, for sizes held as their packed long value.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.geometry.times

object SizeUtils {
    @JvmStatic
    fun minDimension(size: Long): Float = Size(size).minDimension

    /** scale * size (Float.times(Size)), packed. */
    @JvmStatic
    fun computeSize(scale: Float, size: Long): Long = (scale * Size(size)).packedValue
}
