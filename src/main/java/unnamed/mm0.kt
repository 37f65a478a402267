/*
 * Static entry point into Compose layout's Modifier.padding(start, top, end, bottom), under the
 * name the callers use. Dp arguments are passed as their Float values; mask is the
 * default-argument mask (bit n set: argument n takes its default, 0.dp). J is padding(horizontal,
 * vertical) and c a Box around composable content.
 */
package unnamed

import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable

object mm0 {
    private fun dpOrZero(value: Float, mask: Int, bit: Int): Dp = if (mask and bit != 0) 0.dp else value.dp

    @JvmStatic
    fun L(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, mask: Int): Modifier =
        modifier.padding(dpOrZero(start, mask, 1), dpOrZero(top, mask, 2), dpOrZero(end, mask, 4), dpOrZero(bottom, mask, 8))

    /** padding(horizontal, vertical); bit 1 of mask leaves horizontal at 0, bit 2 vertical. */
    @JvmStatic
    fun J(modifier: Modifier, horizontal: Float, vertical: Float, mask: Int): Modifier =
        modifier.padding(horizontal = dpOrZero(horizontal, mask, 1), vertical = dpOrZero(vertical, mask, 2))

    /** A box with the modifier around the content. */
    @Composable
    @JvmStatic
    fun c(modifier: Modifier, content: @Composable () -> Any?) {
        Box(modifier) { content() }
    }
}
