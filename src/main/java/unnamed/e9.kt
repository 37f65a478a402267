/*
 * Compose helpers under the short name the callers use: k makes a border stroke of a width (dp)
 * and a packed colour, J chains two modifiers; V and X are the keys of the text context menu's copy
 * and select-all items.
 */
package unnamed

import androidx.compose.foundation.BorderStroke
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

object e9 {
    @JvmStatic
    fun k(width: Float, color: Long): BorderStroke = BorderStroke(Dp(width), Color(color.toULong()))

    @JvmStatic
    fun J(first: Modifier, second: Modifier): Modifier = first.then(second)

    /** Key of the text context menu's copy item. */
    @JvmField
    val V: Any = "copy"

    /** Key of the text context menu's select-all item. */
    @JvmField
    val X: Any = "selectAll"
}
