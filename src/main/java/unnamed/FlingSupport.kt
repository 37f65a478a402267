/*
 * Fling physics after Android's OverScroller spline, as Compose uses it: the deceleration for a
 * velocity, the distance and duration that follow (FlingCalculator, FlingInfo), the spline's
 * position and speed at a point of the fling (SplineTable), and the decay-driven approach of a
 * snapping fling (CommonHelpers.animateDecay, FlingOutcome). CommonHelpers also holds ML-DSA's
 * Montgomery reduction.
 */
package unnamed

import androidx.compose.animation.core.AnimationScope
import androidx.compose.animation.core.AnimationState
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.DecayAnimationSpec
import androidx.compose.animation.core.animateDecay
import androidx.compose.foundation.gestures.ScrollScope
import kotlin.coroutines.cancellation.CancellationException
import kotlin.math.abs
import kotlin.math.exp
import kotlin.math.ln
import kotlin.math.sign

/** How far and how long a fling with initialVelocity runs. */
class FlingInfo(
    @JvmField val initialVelocity: Float,
    @JvmField val distance: Float,
    @JvmField val duration: Long,
)

/** Fling distance and duration for a friction and a physical (density-based) coefficient. */
class FlingCalculator {
    @JvmField var friction: Float = 0f
    @JvmField var physicalCoefficient: Float = 0f

    /** ln(0.35 * |velocity| / (friction * physicalCoefficient)). */
    fun splineDeceleration(velocity: Float): Double =
        ln(INFLECTION * abs(velocity) / (friction * physicalCoefficient).toDouble())

    fun flingInfo(velocity: Float): FlingInfo {
        val deceleration = splineDeceleration(velocity)
        val decelerationMinusOne = DECELERATION_RATE - 1.0
        return FlingInfo(
            velocity,
            (friction * physicalCoefficient * exp(DECELERATION_RATE / decelerationMinusOne * deceleration)).toFloat(),
            (1000.0 * exp(deceleration / decelerationMinusOne)).toLong(),
        )
    }

    private companion object {
        const val INFLECTION = 0.35f

        /** ln(0.78) / ln(0.9), Android's fling deceleration rate. */
        val DECELERATION_RATE = ln(0.78) / ln(0.9)
    }
}

/** The spline's distance share and speed at a point (0..1) of a fling. */
class SplinePoint(@JvmField val distanceCoefficient: Float, @JvmField val velocityCoefficient: Float)

object SplineTable {
    private const val SAMPLES = 100
    private const val START_TENSION = 0.5f
    private const val END_TENSION = 1.0f
    private const val P1 = START_TENSION * 0.35f
    private const val P2 = 1.0f - END_TENSION * (1.0f - 0.35f)
    private val positions = FloatArray(SAMPLES + 1)

    init {
        var xMin = 0.0f
        for (i in 0 until SAMPLES) {
            val alpha = i.toFloat() / SAMPLES
            var xMax = 1.0f
            var x: Float
            var coefficient: Float
            while (true) {
                x = xMin + (xMax - xMin) / 2.0f
                coefficient = 3.0f * x * (1.0f - x)
                val tx = coefficient * ((1.0f - x) * P1 + x * P2) + x * x * x
                if (abs(tx - alpha) < 1E-5) break
                if (tx > alpha) xMax = x else xMin = x
            }
            positions[i] = coefficient * ((1.0f - x) * START_TENSION + x * END_TENSION) + x * x * x
        }
        positions[SAMPLES] = 1.0f
    }

    @JvmStatic
    fun lookup(time: Float): SplinePoint {
        val index = (SAMPLES * time).toInt()
        var distance = 1f
        var velocity = 0f
        if (index < SAMPLES) {
            val tInf = index.toFloat() / SAMPLES
            val tSup = (index + 1).toFloat() / SAMPLES
            val dInf = positions[index]
            val dSup = positions[index + 1]
            velocity = (dSup - dInf) / (tSup - tInf)
            distance = dInf + (time - tInf) * velocity
        }
        return SplinePoint(distance, velocity)
    }
}

/** What a snapping fling's approach left: the offset still to go and the animation's end state. */
class FlingOutcome(
    @JvmField val remainingOffset: Float,
    @JvmField val endState: AnimationState<Float, AnimationVector1D>,
)

object AnimStates {
    /** A float animation state at initialValue moving with initialVelocity (mask: defaults). */
    @JvmStatic
    fun create(initialValue: Float, initialVelocity: Float, mask: Int): AnimationState<Float, AnimationVector1D> =
        AnimationState(initialValue = initialValue, initialVelocity = initialVelocity)
}

object CommonHelpers {
    /** ML-DSA Montgomery reduction: a * 2^-32 mod 8380417, for |a| < 2^31 * 8380417. */
    @JvmStatic
    fun montgomeryReduce(a: Long): Int {
        val t = (a * 58728449L).toInt()
        return ((a - t.toLong() * 8380417L) ushr 32).toInt()
    }

    /**
     * Runs the decay in animationState through scope, stopping once cancelOffset is reached or
     * the scroll stops consuming; every consumed delta goes to onAnimationStep.
     */
    @JvmStatic
    suspend fun animateDecay(
        scope: ScrollScope,
        targetOffset: Float,
        cancelOffset: Float,
        animationState: AnimationState<Float, AnimationVector1D>,
        decayAnimationSpec: DecayAnimationSpec<Float>,
        onAnimationStep: (Float) -> Unit,
    ): FlingOutcome {
        var previousValue = 0f
        fun AnimationScope<Float, AnimationVector1D>.consume(delta: Float) {
            var consumed = 0f
            try {
                consumed = scope.scrollBy(delta)
            } catch (e: CancellationException) {
                cancelAnimation()
            }
            onAnimationStep(consumed)
            if (abs(delta - consumed) > 0.5f) cancelAnimation()
        }
        animationState.animateDecay(decayAnimationSpec, sequentialAnimation = animationState.velocity != 0f) {
            if (abs(value) >= abs(cancelOffset)) {
                val finalValue = if (sign(value) == sign(cancelOffset)) cancelOffset else value
                consume(finalValue - previousValue)
                cancelAnimation()
                previousValue = finalValue
            } else {
                consume(value - previousValue)
                previousValue = value
            }
        }
        return FlingOutcome(targetOffset - previousValue, animationState)
    }
}
