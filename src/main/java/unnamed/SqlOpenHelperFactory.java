/*
 * Runs a float animation with an animation spec from one value to another, reporting each frame
 * to the block; suspends through the continuation.
 */
package unnamed;

import androidx.compose.animation.core.AnimationSpec;

public interface SqlOpenHelperFactory {
    Object animateValue(AnimationSpec spec, Float initialValue, Float targetValue, Interpolator2 block, FrameClock continuation);
}
