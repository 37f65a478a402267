/*
 * A Dp value boxed as an Object (what a state or default holding a Dp stores), under the name the
 * callers use.
 */
package unnamed

import androidx.compose.ui.unit.Dp

object Dimension {
    @JvmStatic
    fun of(value: Float): Any = Dp(value)
}
