/*
 * Compose's padding modifiers, with the Dp values passed as plain floats; paddingWithDefaults
 * takes the default-argument mask (bits 1, 2, 4, 8 give start, top, end, bottom their default 0).
 */
package unnamed

import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object PaddingModifiers {
    @JvmStatic
    fun padding(modifier: Modifier, horizontal: Float, vertical: Float): Modifier =
        modifier.padding(horizontal = horizontal.dp, vertical = vertical.dp)

    @JvmStatic
    fun paddingWithDefaults(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, mask: Int): Modifier =
        modifier.padding(
            start = if (mask and 1 != 0) 0.dp else start.dp,
            top = if (mask and 2 != 0) 0.dp else top.dp,
            end = if (mask and 4 != 0) 0.dp else end.dp,
            bottom = if (mask and 8 != 0) 0.dp else bottom.dp,
        )
}
