/*
 * One animated value of an infinite animation: its current start and end values (from, to), the
 * spec and the running target-based animation between them, the shared running status, and
 * whether it has finished or must start on the next frame.
 */
package unnamed;

import androidx.compose.animation.core.AnimationSpec;
import androidx.compose.animation.core.TargetBasedAnimation;

public final class AnimationTarget {
    public Float from;
    public Float to;
    public final AnimationSpec spec;
    public TargetBasedAnimation animation;
    public final AnimationStatus status;
    public boolean finished;
    public boolean started;

    public AnimationTarget(AnimationSpec spec, AnimationStatus status) {
        this.spec = spec;
        this.status = status;
    }
}
