/*
 * The default slide animation spec of Compose's EnterExitTransition (DefaultOffsetAnimationSpec,
 * private there): a spring with medium-low stiffness and the IntOffset visibility threshold.
 */
package unnamed

import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.SpringSpec
import androidx.compose.animation.core.VisibilityThreshold
import androidx.compose.animation.core.spring
import androidx.compose.ui.unit.IntOffset

object TransitionSpecs {
    @JvmField
    val offsetSpec: SpringSpec<IntOffset> =
        spring(stiffness = Spring.StiffnessMediumLow, visibilityThreshold = IntOffset.VisibilityThreshold)
}
