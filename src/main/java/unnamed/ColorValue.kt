/*
 * Compose colours boxed for places that hold them as objects (composition local defaults): box
 * makes the Color of a packed value; defaultValue is the unspecified colour, packed.
 */
package unnamed

import androidx.compose.ui.graphics.Color

object ColorValue {
    @JvmField
    val defaultValue: Long = Color.Unspecified.value.toLong()

    @JvmStatic
    fun box(packed: Long): Any = Color(packed.toULong())
}
