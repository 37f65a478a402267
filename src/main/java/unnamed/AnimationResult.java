/*
 * Mutable holder pairing why an animation ended with the state it ended in. Either field may be
 * null, and toString prints it unchanged.
 */
package unnamed;

public final class AnimationResult {

    public AnimationEndReason endReason;
    public AnimationEndState endState;

    @Override
    public final String toString() {
        AnimationEndReason animationEndReason = endReason;
        AnimationEndState animationEndState = endState;
        return "AnimationResult(endReason=" + animationEndReason + ", endState=" + animationEndState + ")";
    }
}
