/*
 * Static entry points into Compose's Dp helpers (a boxed Dp, Arrangement.spacedBy, Modifier.size),
 * under the names the callers use, and the screen padding. Dp arguments are passed as their Float
 * values.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

object Dimens {
    /** Horizontal padding of a screen's content, in dp. */
    @JvmField
    val SCREEN_PADDING: Float = 16f

    /** Thickness of a list divider, in dp. */
    @JvmField
    val DividerHeight: Float = 1f

    /** Horizontal padding of text inside a settings group, in dp. */
    @JvmField
    val spacing: Float = 16f

    /** Modifier.padding on every side, the value in dp. */
    @JvmStatic
    fun padding(modifier: Modifier, all: Float): Modifier = modifier.padding(all.dp)

    // The boxed Dp, as a composition local's default factory returns it.
    @JvmStatic
    fun dp(value: Float): Any = Dp(value)

    @JvmStatic
    fun toDp(space: Float): Arrangement.HorizontalOrVertical = Arrangement.spacedBy(space.dp)

    @JvmStatic
    fun size(modifier: Modifier, size: Float): Modifier = modifier.size(size.dp)

    /** The screens' horizontal margin, in dp. */
    @JvmField
    val horizontalPadding: Float = 16.0f
}
