/*
 * Compose layout arrangements (top, center, spacedBy) and the wrap-content layout params that
 * activity-compose uses when it sets a ComposeView as an activity's content.
 */
package unnamed

import android.view.ViewGroup
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.unit.dp

object LayoutDefaults {
    /** activity-compose's private DefaultActivityContentLayoutParams, built the same way. */
    @JvmField val DEFAULT_PARAMS = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)

    @JvmField val TOP: Arrangement.Vertical = Arrangement.Top

    @JvmField val CENTER: Arrangement.HorizontalOrVertical = Arrangement.Center

    @JvmStatic fun spacedBy(space: Float): Arrangement.HorizontalOrVertical = Arrangement.spacedBy(space.dp)
}
