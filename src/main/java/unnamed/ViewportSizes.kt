/*
 * Lazy layout info members whose JVM names Java cannot write: of is a staggered grid's viewport
 * size, packed (width in the high 32 bits, height in the low).
 */
package unnamed

import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridLayoutInfo

object ViewportSizes {
    @JvmStatic
    fun of(info: LazyStaggeredGridLayoutInfo): Long =
        (info.viewportSize.width.toLong() shl 32) or (info.viewportSize.height.toLong() and 0xffffffffL)
}
