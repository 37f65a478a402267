/*
 * Boxes a packed Compose IntOffset (x in the high 32 bits, y in the low 32 bits) into an IntOffset
 * object.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.ui.unit.IntOffset

object IntOffsetBox {
    @JvmStatic
    fun from(packedValue: Long): Any = IntOffset(packedValue)
}
