/*
 * Coroutines of a lazy item's AnimationState, picked by kind: 0 snaps the visibility animation to
 * fully shown; 2 stops the placement animation; 3 and 4 stop the visibility animation.
 */
package unnamed;

import androidx.compose.animation.core.Animatable;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;

public final class AnimationCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AnimationState owner;
    public final byte kind;
    /**
     * 0 before the first run, 1 once the Animatable call has been made.
     */
    private int label;

    public AnimationCoroutine(AnimationState owner, Continuation completion, byte kind) {
        super(2, completion);
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // If the coroutine is resumed with a failure, for example a cancelled animation, it is
        // rethrown here.
        ResultKt.throwOnFailure(result);
        if (label == 0) {
            label = 1;
            Object step;
            // Every kind other than 0 and 2 takes the default branch.
            switch (kind) {
                case 0:
                    step = ((Animatable) owner.endAnchor).snapTo(1.0F, this);
                    break;
                case 2:
                    step = ((Animatable) owner.startAnchor).stop(this);
                    break;
                default:
                    step = ((Animatable) owner.endAnchor).stop(this);
                    break;
            }
            // If the Animatable call suspends, the marker goes back to the caller. On resumption
            // label is already 1, so the call is not made again and Unit is returned.
            if (step == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return step;
            }
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Continuation completion, Object value) {
        // The new instance keeps owner and kind, and its label starts again at 0; value is not
        // used.
        return new AnimationCoroutine(owner, completion, kind);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // Each invoke runs on a fresh instance, so a previous run's label never carries over.
        return ((AnimationCoroutine) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }
}
