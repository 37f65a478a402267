/*
 * Boxes a length in dp as a Compose Dp, under the short name the callers use.
 */
package unnamed

import androidx.compose.ui.unit.Dp

object gk0 {
    @JvmStatic
    fun a(value: Float): Dp = Dp(value)
}
