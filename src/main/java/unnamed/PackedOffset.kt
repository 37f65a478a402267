/*
 * An IntOffset given by its packed long (x in the high 32 bits, y in the low 32), boxed as an
 * Object (what a state holding an IntOffset stores), under the name the callers use.
 */
package unnamed

import androidx.compose.ui.unit.IntOffset

object PackedOffset {
    @JvmStatic
    fun of(packed: Long): Any = IntOffset((packed shr 32).toInt(), packed.toInt())
}
