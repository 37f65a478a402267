/*
 * Boxes a packed IntSize value (width in the high 32 bits, height in the low 32 bits), as the
 * callers pass it to spring's visibility threshold.
 */
package unnamed

import androidx.compose.ui.unit.IntSize

object SizeBox {
    @JvmStatic
    fun of(packed: Long): Any = IntSize((packed shr 32).toInt(), packed.toInt())
}
