/*
 * The motion of the outlined text field: colour changes (FastEffects) and border-width changes
 * (FastSpatial) both follow Material 3's 150 ms tween. bu.L gives the spec for a kind.
 */
package unnamed

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.tween

enum class f02 {
    FastEffects,
    FastSpatial;

    fun <T> spec(): AnimationSpec<T> = tween(durationMillis = 150)
}
