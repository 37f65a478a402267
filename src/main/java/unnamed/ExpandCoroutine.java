/*
 * A lazy item's appearance animation: unless a disappearance was running, the visibility starts
 * from 0; it then animates to 1 with the item's fade-in spec, putting each value into the item's
 * graphics layer alpha and telling the item its layer changed. When done, the item is no longer
 * appearing.
 */
package unnamed;

import androidx.compose.animation.core.Animatable;
import androidx.compose.animation.core.FiniteAnimationSpec;
import androidx.compose.ui.graphics.layer.GraphicsLayer;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Runs one appearance as a resumable state machine. label records which suspension point a
 * resumption comes back to, invokeSuspend dispatches on it, and animateIn holds the shared
 * animate-then-finish tail. create copies the captured arguments into a fresh instance for each
 * start, and invoke starts that instance with Unit.
 */
public final class ExpandCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final boolean resetValue;
    public final AnimationState owner;
    public final FiniteAnimationSpec spec;
    public final GraphicsLayer layer;
    /**
     * 0 before any suspension, 1 while snapTo is suspended, 2 while animateTo is suspended.
     */
    private int label;

    public ExpandCoroutine(boolean resetValue, AnimationState owner, FiniteAnimationSpec spec, GraphicsLayer layer, Continuation completion) {
        super(2, completion);
        this.resetValue = resetValue;
        this.owner = owner;
        this.spec = spec;
        this.layer = layer;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // A failed resumption of snapTo or animateTo is rethrown here, so in that case
        // visibleState is not set to false.
        ResultKt.throwOnFailure(result);
        switch (label) {
            case 0:
                if (resetValue) {
                    label = 1;
                    // label is set to 1 before the call so that, if snapTo suspends, the
                    // resumption lands in case 1 and goes on to the fade without snapping again.
                    if (((Animatable) owner.endAnchor).snapTo(0.0F, this) == suspended) {
                        return suspended;
                    }
                }
                return animateIn(suspended);
            case 1:
                return animateIn(suspended);
            // Reached only after animateTo suspended and then resumed normally; it does the same
            // final step as the non-suspending path at the end of animateIn.
            default:
                owner.visibleState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
        }
    }

    private Object animateIn(Object suspended) {
        // Set before animateTo so that a resumption after it suspends lands in the default branch.
        label = 2;
        Animatable visibility = (Animatable) owner.endAnchor;
        Function1 onFrame = animatable -> {
            // Runs on every frame: the layer's alpha follows the animated value, then job, when
            // set, is invoked so the item sees the change.
            layer.setAlpha((Float) ((Animatable) animatable).getValue());
            SwitchTask onChanged = owner.job;
            if (onChanged != null) {
                onChanged.invoke();
            }
            return Unit.INSTANCE;
        };
        // Passing the current velocity lets a fade that interrupts a running disappearance
        // continue smoothly instead of starting from rest.
        if (visibility.animateTo(1.0F, spec, visibility.getVelocity(), onFrame, this) == suspended) {
            return suspended;
        }
        owner.visibleState.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Continuation completion, Object value) {
        // A new instance per start keeps label and the suspended state from being shared between
        // runs.
        return new ExpandCoroutine(resetValue, owner, spec, layer, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((ExpandCoroutine) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }
}
