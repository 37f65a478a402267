/*
 * Compose's animated colour state under the name the callers use: the colour moves to each new
 * target with the given animation spec.
 */
package unnamed

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color

object StableKeys {
    @JvmStatic
    @JvmName("animate")
    @Composable
    fun animate(target: Long, spec: AnimationSpec<Color>, finishedListener: ((Color) -> Unit)? = null): State<Color> =
        animateColorAsState(Color(target.toULong()), spec, "ColorAnimation", finishedListener)
}
