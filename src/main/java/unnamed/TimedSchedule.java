/*
 * durationNanos ignores its clocks and turns base plus extra milliseconds into nanoseconds: 300
 * and 50 give 350,000,000.
 */
package unnamed;

import androidx.compose.animation.core.AnimationVector;
import androidx.compose.animation.core.VectorizedDurationBasedAnimationSpec;

public interface TimedSchedule extends VectorizedDurationBasedAnimationSpec  {
    @Override
    public default long getDurationNanos(AnimationVector start, AnimationVector end, AnimationVector velocity) {
        int baseMillis = this.getDurationMillis();
        return (this.getDelayMillis() + baseMillis) * 1000000L;
    }

    public int getDurationMillis();

    public int getDelayMillis();
}
