/*
 * Converts dp to pixels with a Density (its value-class parameter keeps Java from calling toPx).
 */
package unnamed

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp

object Densities {
    @JvmStatic
    fun toPx(density: Density, dp: Float): Float = with(density) { dp.dp.toPx() }
}
