/*
 * Material 3's minimum size of an interactive component (48 dp), boxed as the Dp a composition
 * local's default gives.
 */
package unnamed

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

object DefaultValues {
    @JvmField
    val DEFAULT: Any = Dp(FloatDefaults.VALUE)
}
