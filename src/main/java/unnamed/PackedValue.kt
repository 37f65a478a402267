/*
 * An Offset given by its packed long, boxed as an Object (what a state holding an Offset
 * stores), under the name the callers use.
 */
package unnamed

import androidx.compose.ui.geometry.Offset

object PackedValue {
    @JvmStatic
    fun of(packed: Long): Any = Offset(Float.fromBits((packed shr 32).toInt()), Float.fromBits(packed.toInt()))
}
