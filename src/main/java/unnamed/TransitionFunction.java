/*
 * Supplies per-state animation values for an enter/exit transition, and kind chooses the role.
 * Kind 0 maps a TransitionScope to an offset spec, and any other kind maps an EnterExitState to a
 * duration-based state value. Both roles read the shared TransitionStates holder given at
 * construction.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class TransitionFunction extends Lambda implements Function1 {
    public final byte kind;
    public final TransitionStates states;

    /**
     * The byte picks which branch invoke runs; states must be the holder whose enter, exit and
     * size parts the branches read.
     */
    public TransitionFunction(TransitionStates states, byte i) {
        super(1);
        this.kind = i;
        this.states = states;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                TransitionScope transitionScope = (TransitionScope) obj;
                EnterExitState enterExitState = EnterExitState.PreEnter;
                EnterExitState enterExitState2 = EnterExitState.Visible;
                if (transitionScope.isTransitionBetween(enterExitState, enterExitState2)) {
                    TransitionStates transitionStates = this.states;
                    AnimatedState animatedState = transitionStates.enterHolder.animation;
                } else if (transitionScope.isTransitionBetween(enterExitState2, EnterExitState.PostExit)) {
                    TransitionStates transitionStates = this.states;
                    AnimatedState animatedState = transitionStates.exitHolder.animation;
                }
                // Every path through kind 0 ends here, so the same offset spec is returned
                // whatever the transition direction.
                return TransitionSpecs.offsetSpec;
            default:
                int ordinal = ((EnterExitState) obj).ordinal();
                long j;
                // Ordinals 0 and 1 both use RippleValues.defaultDuration, while ordinal 2 takes
                // the size holder's duration; any other ordinal is logged as unreachable and
                // yields null instead of a state value.
                switch (ordinal) {
                    case 0:
                        TransitionStates transitionStates2 = this.states;
                        AnimatedState animatedState2 = transitionStates2.enterHolder.animation;
                        j = RippleValues.defaultDuration;
                        break;
                    case 1:
                        TransitionStates transitionStates4 = this.states;
                        AnimatedState animatedState6 = transitionStates4.enterHolder.animation;
                        AnimatedState animatedState7 = transitionStates4.exitHolder.animation;
                        j = RippleValues.defaultDuration;
                        break;
                    case 2:
                        TransitionStates transitionStates3 = this.states;
                        AnimatedState animatedState4 = transitionStates3.exitHolder.animation;
                        j = transitionStates3.sizeHolder.duration;
                        break;
                    default:
                        ErrorLog.logUnreachable();
                        return null;
                }
                return RippleValues.toStateValue(j);
        }
    }
}
