/*
 * Animates a progress value (for example a sheet's predictive-back progress) back to 0.
 */
package unnamed

import androidx.compose.animation.core.Animatable
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class AnimatorJob(
    private val animator: Animatable<Float, *>,
    completion: Continuation<*>?,
    @JvmField val kind: Byte,
) : ScopeTask() {
    override suspend fun run(scope: CoroutineScope): Any? {
        animator.animateTo(0f)
        return Unit
    }
}
