/*
 * The size of a draw scope's area as its packed long (width in the high 32 bits, height in the
 * low 32, as Float bits), for Java callers that cannot call the value-class getter.
 */
package unnamed

import androidx.compose.ui.graphics.drawscope.DrawScope

object DrawSizes {
    @JvmStatic
    fun packed(scope: DrawScope): Long {
        val size = scope.size
        return (size.width.toRawBits().toLong() shl 32) or (size.height.toRawBits().toLong() and 0xFFFFFFFFL)
    }
}
