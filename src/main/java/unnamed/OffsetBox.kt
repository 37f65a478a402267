/*
 * Boxes a packed IntOffset value (Compose's value class, x in the high and y in the low 32 bits)
 * into an IntOffset object, as IntOffset.box-impl does.
 */
package unnamed

import androidx.compose.ui.unit.IntOffset

object OffsetBox {
    @JvmStatic
    @JvmName("of")
    fun of(packedValue: Long): IntOffset? = IntOffset((packedValue shr 32).toInt(), packedValue.toInt())
}
