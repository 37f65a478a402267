/*
 * Compose foundation's padding modifiers, taking dp values as plain floats; padding takes the
 * default mask the callers pass (a set bit uses 0.dp for that side: 1 start, 2 top, 4 end, 8 bottom).
 */
package unnamed

import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.AccountBox
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp

object LayoutModifiers {
    @JvmStatic
    fun padding(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, defaults: Int): Modifier =
        modifier.padding(
            start = if (defaults and 1 != 0) 0.dp else start.dp,
            top = if (defaults and 2 != 0) 0.dp else top.dp,
            end = if (defaults and 4 != 0) 0.dp else end.dp,
            bottom = if (defaults and 8 != 0) 0.dp else bottom.dp,
        )

    @JvmStatic
    fun paddingSymmetric(modifier: Modifier, horizontal: Float, vertical: Float): Modifier =
        modifier.padding(horizontal = horizontal.dp, vertical = vertical.dp)

    /** The S/MIME certificates row's icon: Material's outlined account box (an identity card). */
    @JvmStatic
    fun smimeIcon(): ImageVector = Icons.Outlined.AccountBox
}
