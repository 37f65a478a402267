/*
 * Static entry point into Compose layout's Modifier.padding(start, top, end, bottom), under the
 * name the callers use. Dp arguments are passed as their Float values; mask is the
 * default-argument mask (bit n set: argument n takes its default, 0.dp).
 */
package unnamed

import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

object mm0 {
    private fun dpOrZero(value: Float, mask: Int, bit: Int): Dp = if (mask and bit != 0) 0.dp else value.dp

    @JvmStatic
    fun L(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, mask: Int): Modifier =
        modifier.padding(dpOrZero(start, mask, 1), dpOrZero(top, mask, 2), dpOrZero(end, mask, 4), dpOrZero(bottom, mask, 8))
}
