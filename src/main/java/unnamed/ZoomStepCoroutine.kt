/*
 * Animates the swipe offset toward the anchor position of the latest target, and skips targets
 * whose position is NaN.
 */
package unnamed

import androidx.compose.animation.core.animate
import kotlin.jvm.internal.Ref

/** Animates from the current offset to the position of the latest target, if that target has one. */
class ZoomStepCoroutine(private val duration: SwipeState,
                        private val accountKey: Float
) : suspend (SwipeScope, SwipeAnchors, Any?) -> Unit {

    override suspend fun invoke(p1: SwipeScope, p2: SwipeAnchors, p3: Any?) {
        val target = p2.positionOf(p3)
        if (!target.isNaN()) {
            val previous = Ref.FloatRef()
            val start: Float
            // A NaN current offset is treated as 0.
            if (duration.offset.current().isNaN()) {
                start = 0.0f
            } else {
                start = duration.offset.current()
            }
            previous.element = start
            val spec = (duration.animationSpec.record as SpecRecord).spec
            val step = SwipeStep(0.toByte())
            step.scope = p1
            step.previous = previous
            // accountKey is passed as the initial velocity, and previous, seeded with start, is
            // shared with step across animation frames.
            animate(start, target, accountKey, spec, step)
        }
    }
}
