/*
 * Mutable holder pairing why an animation ended with the state it ended in. Either field may be
 * null, and toString prints it unchanged.
 */
package unnamed;

import androidx.compose.animation.core.AnimationEndReason;
import androidx.compose.animation.core.AnimationState;

public final class AnimationResult {

    public AnimationEndReason endReason;
    public AnimationState endState;

    @Override
    public final String toString() {
        AnimationEndReason animationEndReason = endReason;
        AnimationState animationEndState = endState;
        return "AnimationResult(endReason=" + animationEndReason + ", endState=" + animationEndState + ")";
    }
}
