/*
 * Compose helpers under the short name the callers use: k makes a border stroke of a width (dp)
 * and a packed colour; V and X are the keys of the text context menu's copy and select-all items.
 */
package unnamed

import androidx.compose.foundation.BorderStroke
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

object e9 {
    @JvmStatic
    fun k(width: Float, color: Long): BorderStroke = BorderStroke(Dp(width), Color(color.toULong()))

    /** Key of the text context menu's copy item. */
    @JvmField
    val V: Any = "copy"

    /** Key of the text context menu's select-all item. */
    @JvmField
    val X: Any = "selectAll"
}
