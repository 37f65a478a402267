/*
 * Dp helpers for Java callers, under the name they use: isEqual compares two Dp values, describe
 * gives a Dp's text ("10.0.dp").
 */
package unnamed

import androidx.compose.ui.unit.Dp

object DpUtils {
    @JvmStatic
    fun isEqual(first: Float, second: Float): Boolean = Dp(first) == Dp(second)

    @JvmStatic
    fun describe(value: Float): String = Dp(value).toString()
}
