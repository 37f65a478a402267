/*
 * Compose's Animatable as an animate-as-state block drives it: the target value (as a state), the
 * current value, and animateTo with its defaults, called from a hand-written state machine (it
 * returns the result or COROUTINE_SUSPENDED and resumes the continuation when the animation ends).
 */
package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector
import androidx.compose.runtime.State
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

class Animator(@JvmField val animatable: Animatable<Any?, AnimationVector>) {
    /** The value the animation is heading for. */
    val targetState: State<Any?> = object : State<Any?> {
        override val value: Any?
            get() = animatable.targetValue
    }

    fun currentValue(): Any? = animatable.value

    companion object {
        /**
         * animateTo(targetValue, spec, initialVelocity): mask bit 4 leaves the initial velocity at
         * the animatable's current velocity, a null spec uses the default spring.
         */
        @JvmStatic
        fun animateWithDefaults(
            animator: Animator,
            targetValue: Any?,
            spec: AnimationSpec<Any?>?,
            initialVelocity: Any?,
            continuation: Continuation<Any?>,
            mask: Int
        ): Any? {
            val animatable = animator.animatable
            return suspend {
                val velocity = if (mask and 4 != 0) animatable.velocity else initialVelocity
                if (spec != null) {
                    animatable.animateTo(targetValue, spec, velocity)
                } else {
                    animatable.animateTo(targetValue, initialVelocity = velocity)
                }
            }.startCoroutineUninterceptedOrReturn(continuation)
        }
    }
}
