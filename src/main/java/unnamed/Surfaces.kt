/*
 * Compose foundation's background modifier, for a colour held as its packed long value, under the
 * name the callers use.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.unit.dp

object Surfaces {
    @JvmStatic
    fun background(modifier: Modifier, color: Long, shape: Shape): Modifier =
        modifier.background(Color(color.toULong()), shape)

    /** material3's clickable Surface; default bit 6 gives tonalElevation its default 0 dp. */
    @JvmStatic
    fun ClickableSurface(
        onClick: Any, modifier: Modifier, enabled: Boolean, shape: Shape, color: Color, contentColor: Color, tonalElevation: Float,
        shadowElevation: Float, border: BorderStroke?, interactionSource: Any?, content: Any, composer: Composer, changed: Int, defaults: Int,
    ) {
        val click = onClick as () -> Unit
        val body = content as @Composable () -> Unit
        val tonal = if ((defaults and 0x40) != 0) 0.dp else tonalElevation.dp
        val source = interactionSource as MutableInteractionSource?
        composeWith(composer) {
            Surface(click, modifier, enabled, shape, color, contentColor, tonal, shadowElevation.dp, border, source, body)
        }
    }
}
