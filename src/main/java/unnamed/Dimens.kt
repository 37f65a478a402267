/*
 * Static entry points into Compose's Dp helpers (a boxed Dp, Arrangement.spacedBy, Modifier.size),
 * under the names the callers use. Dp arguments are passed as their Float values.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.size
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

object Dimens {
    // The boxed Dp, as a composition local's default factory returns it.
    @JvmStatic
    fun dp(value: Float): Any = Dp(value)

    @JvmStatic
    fun toDp(space: Float): Arrangement.HorizontalOrVertical = Arrangement.spacedBy(space.dp)

    @JvmStatic
    fun size(modifier: Modifier, size: Float): Modifier = modifier.size(size.dp)
}
