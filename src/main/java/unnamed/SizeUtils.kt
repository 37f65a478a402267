/*
 * Compose Size operations, for sizes held as their packed long value.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.ui.geometry.Size

object SizeUtils {
    @JvmStatic
    fun minDimension(size: Long): Float = Size(size).minDimension}
