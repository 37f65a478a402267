/*
 * Packed TextUnit values as the compiled callers hold them: the unit type in bits 32 to 39 (1 sp,
 * 2 em; anything else unspecified) and the value's float bits below.
 */
package unnamed

import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.TextUnitType

object PackedUnits {
    @JvmStatic
    fun textUnit(packed: Long): TextUnit {
        val value = Float.fromBits(packed.toInt())
        return when (packed and 0xFF00000000L) {
            0x100000000L -> TextUnit(value, TextUnitType.Sp)
            0x200000000L -> TextUnit(value, TextUnitType.Em)
            else -> TextUnit.Unspecified
        }
    }

    /** Whether two packed text units have the same unit type bits. */
    @JvmStatic
    fun unitsEqual(first: Long, second: Long): Boolean =
        (first and 0xFF00000000L) == (second and 0xFF00000000L)
}
