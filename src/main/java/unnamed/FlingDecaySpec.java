/*
 * A fling decay written with velocity-first method names; the defaults present it as Compose's
 * FloatDecayAnimationSpec so the animation library can run it.
 */
package unnamed;

import androidx.compose.animation.core.FloatDecayAnimationSpec;

public interface FlingDecaySpec extends FloatDecayAnimationSpec {
    long durationNanos(float initialVelocity);

    float absVelocityThreshold();

    float targetValue(float initialValue, float initialVelocity);

    float velocityAtNanos(float initialVelocity, long playTimeNanos);

    float valueAtNanos(float initialValue, float initialVelocity, long playTimeNanos);

    @Override
    default float getAbsVelocityThreshold() {
        return absVelocityThreshold();
    }

    /**
     * Compose also passes initialValue, but the duration here depends only on the velocity, so it
     * is dropped: two decays with the same velocity last equally long wherever they start.
     */
    @Override
    default long getDurationNanos(float initialValue, float initialVelocity) {
        return durationNanos(initialVelocity);
    }

    @Override
    default float getTargetValue(float initialValue, float initialVelocity) {
        return targetValue(initialValue, initialVelocity);
    }

    /**
     * Compose passes the play time first. This and getValueFromNanos reorder the arguments into
     * the velocity-first order. The velocity needs no initialValue, so it is dropped here.
     */
    @Override
    default float getVelocityFromNanos(long playTimeNanos, float initialValue, float initialVelocity) {
        return velocityAtNanos(initialVelocity, playTimeNanos);
    }

    @Override
    default float getValueFromNanos(long playTimeNanos, float initialValue, float initialVelocity) {
        return valueAtNanos(initialValue, initialVelocity, playTimeNanos);
    }
}
