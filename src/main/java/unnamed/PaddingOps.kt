/*
 * Paddings of a PaddingValues in dp for a layout direction (start and end sides).
 */
package unnamed

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.ui.unit.LayoutDirection

object PaddingOps {
    @JvmStatic
    fun start(padding: PaddingValues, direction: LayoutDirection): Float = padding.calculateStartPadding(direction).value

    @JvmStatic
    fun end(padding: PaddingValues, direction: LayoutDirection): Float = padding.calculateEndPadding(direction).value
}
