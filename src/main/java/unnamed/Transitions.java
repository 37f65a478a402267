/*
 * Builds the spring specs and enter/exit transition values used to animate visibility, and drives
 * a composable group that calls back when a visibility transition settles. The `*$default` helpers
 * read bit flags in `i` to substitute default springs or alignments, then delegate to
 * `createTransition`, `createScaleTransition` or build `TransitionParts` directly.
 * `updateVisibility` compares pending, current and target state on each recomposition and keeps
 * its previous observations in two remembered arrays. It then registers a restart block so the
 * same check runs again later.
 */
package unnamed;

import java.util.Map;
import kotlin.jvm.functions.Function1;

public abstract class Transitions {
    /**
     * Shared converter built from `SpecLambda`'s `toVector` and `fromVector` functions.
     */
    public static final VectorConverter defaultTransitionSpec = VectorConverters.create(SpecLambda.toVector, SpecLambda.fromVector);
    /**
     * `floatSpec` and `offsetSpec` are built with identical spring arguments and no threshold, so
     * they behave alike.
     */
    public static final Callback floatSpec = Coroutines.spring(0.0f, 400.0f, null, 5);
    public static final Callback offsetSpec = Coroutines.spring(0.0f, 400.0f, null, 5);
    public static final Callback intSpec;
    public static final Callback sizeSpec;

    static {
        Map thresholdMap = VisibilityThresholds.thresholds;
        // `intSpec` and `sizeSpec` differ from the specs above by carrying a threshold box
        // (`OffsetBox` and `SizeBox`) around the same constant, and a last argument of 1 instead
        // of 5.
        intSpec = Coroutines.spring(0.0f, 400.0f, OffsetBox.of(4294967297L), 1);
        sizeSpec = Coroutines.spring(0.0f, 400.0f, SizeBox.of(4294967297L), 1);
    }

    /**
     * Invokes `factory` when the state has reached its target with nothing pending, or when the
     * target changes while nothing was pending before or now. `context2` supplies the pending,
     * target and current state.
     */
    public static final void updateVisibility(Context2 context2, Factory factory, Event event, int i) {
        event.startRestartGroup(-1186853286);
        int i2 = i;
        // Unless the caller already set bits 1–2, they become 4 when `context2` changed and 2 when
        // it did not; bits 4–5 do the same for `factory` with 32 and 16.
        if ((i & 6) == 0) {
            i2 = i | (true != event.changed(context2) ? 2 : 4);
        }
        if ((i & 48) == 0) {
            i2 |= true != event.changedInstance(factory) ? 16 : 32;
        }
        boolean z = false;
        // Example: with both arguments unchanged, `i2` is 2 | 16 = 18, so (18 & 19) != 18 is false
        // and the group may be skipped; any changed bit makes that argument true.
        if (!event.shouldExecute(i2 & 1, (i2 & 19) != 18)) {
            event.skipToGroupEnd();
        } else {
            ChannelHolder channelHolder = context2.pendingState;
            ChannelHolder channelHolder2 = context2.targetState;
            if (channelHolder.getValue() != null) {
                z = true;
            }
            // When the current value already equals the target and nothing is pending, the factory
            // runs on every execution of this group, not just once.
            if (Coroutines.areEqual(context2.state.currentValue(), channelHolder2.getValue()) && !z) {
                factory.invoke();
            }
            // Two remembered slots are read in this fixed order on every pass: the previous `z` in
            // a one-element boolean array, then the last target seen in a one-element array.
            // Swapping the reads would hand each slot the other's value.
            Object remembered = event.rememberedValue();
            EmptyMarker empty = Composition.empty;
            if (remembered == empty) {
                remembered = new boolean[]{z};
                event.updateRememberedValue(remembered);
            }
            boolean[] zArr = (boolean[]) remembered;
            Object rememberedObjects = event.rememberedValue();
            if (rememberedObjects == empty) {
                rememberedObjects = new Object[1];
                event.updateRememberedValue(rememberedObjects);
            }
            Object[] objArr = (Object[]) rememberedObjects;
            // On a target change, the factory runs only if nothing is pending now and nothing was
            // pending on the previous pass. The new target is stored either way, so one change
            // triggers at most one call here.
            if (!Coroutines.areEqual(objArr[0], channelHolder2.getValue())) {
                if (!z && !zArr[0]) {
                    factory.invoke();
                }
                objArr[0] = channelHolder2.getValue();
            }
            zArr[0] = z;
        }
        // The restart block reruns this method with the caller's original flags `i`, not the
        // computed `i2`.
        ScopeUpdate scope = event.endRestartGroup();
        if (scope != null) {
            scope.block = new VisibilityRestart(context2, factory, i);
        }
    }

    /**
     * Bit 0 of `i` swaps in a spring with a `SizeBox` threshold; bit 1 swaps in bottom alignment.
     * Then top maps to `topCenter`, bottom to `bottomCenter`, and anything else to `center`.
     */
    public static EnterSpec createColorTween$default(Callback callback, VerticalAlignment verticalAlignment, int i) {
        VerticalAlignment verticalAlignment2 = SecureMailUtils.bottom;
        if ((i & 1) != 0) {
            Map thresholdMap = VisibilityThresholds.thresholds;
            callback = Coroutines.spring(0.0f, 400.0f, SizeBox.of(4294967297L), 1);
        }
        if ((i & 2) != 0) {
            verticalAlignment = verticalAlignment2;
        }
        return createTransition(verticalAlignment.equals(SecureMailUtils.top) ? SecureMailUtils.topCenter : verticalAlignment.equals(verticalAlignment2) ? SecureMailUtils.bottomCenter : SecureMailUtils.center, callback, new SpecLambda((byte) 16, 1));
    }

    public static final EnterSpec createTransition(Alignment alignment, AnimSpec animSpec, Function1 function1) {
        // Only the third slot of `TransitionParts`, a `SizeChange`, is filled; every other slot is
        // null.
        return new EnterSpec(new TransitionParts(null, null, new SizeChange(alignment, animSpec, function1), null, null, 123));
    }

    public static EnterSpec createAlphaTween$default(Callback callback, int i) {
        if ((i & 1) != 0) {
            Map thresholdMap = VisibilityThresholds.thresholds;
            callback = Coroutines.spring(0.0f, 400.0f, SizeBox.of(4294967297L), 1);
        }
        HorizontalAlignment2 horizontalAlignment2 = SecureMailUtils.end;

        return createTransition(horizontalAlignment2.equals(SecureMailUtils.start) ? SecureMailUtils.centerStart : horizontalAlignment2.equals(horizontalAlignment2) ? SecureMailUtils.centerEnd : SecureMailUtils.center, callback, new SpecLambda((byte) 17, 1));
    }

    /**
     * Builds an enter spec whose only part is a `FadeSpec` starting at 0.0f; bit 0 of `i` swaps in
     * a thresholdless default spring.
     */
    public static EnterSpec createSizeTween$default(AnimSpec animSpec, int i) {
        if ((i & 1) != 0) {
            animSpec = Coroutines.spring(0.0f, 400.0f, null, 5);
        }
        return new EnterSpec(new TransitionParts(new FadeSpec(0.0f, animSpec), null, null, null, null, 126));
    }

    public static ExitSpec createSizeTransition$default(AnimSpec animSpec, int i) {
        if ((i & 1) != 0) {
            animSpec = Coroutines.spring(0.0f, 400.0f, null, 5);
        }
        // Same fade part and default as `createSizeTween$default`, wrapped as an `ExitSpec`
        // instead.
        return new ExitSpec(new TransitionParts(new FadeSpec(0.0f, animSpec), null, null, null, null, 126));
    }

    /**
     * Uses the same defaults and alignment mapping as `createColorTween$default`, but goes through
     * `createScaleTransition`, so the result is an exit spec.
     */
    public static ExitSpec createScaleTween$default(Callback callback, VerticalAlignment verticalAlignment, int i) {
        VerticalAlignment verticalAlignment2 = SecureMailUtils.bottom;
        if ((i & 1) != 0) {
            Map thresholdMap = VisibilityThresholds.thresholds;
            callback = Coroutines.spring(0.0f, 400.0f, SizeBox.of(4294967297L), 1);
        }
        if ((i & 2) != 0) {
            verticalAlignment = verticalAlignment2;
        }
        return createScaleTransition(verticalAlignment.equals(SecureMailUtils.top) ? SecureMailUtils.topCenter : verticalAlignment.equals(verticalAlignment2) ? SecureMailUtils.bottomCenter : SecureMailUtils.center, callback, new SpecLambda((byte) 18, 1));
    }

    public static final ExitSpec createScaleTransition(Alignment alignment, AnimSpec animSpec, Function1 function1) {
        return new ExitSpec(new TransitionParts(null, null, new SizeChange(alignment, animSpec, function1), null, null, 123));
    }

    public static final EnterSpec createEnterTransition(Function1 function1, Callback callback) {
        // Only the second slot, a `SlideSpec`, is filled; the byte given to `MappedFunction` is 0
        // here and 1 in `createExitTransition`, the only difference between them.
        return new EnterSpec(new TransitionParts(null, new SlideSpec(new MappedFunction(function1, (byte) 0), callback), null, null, null, 125));
    }

    public static final ExitSpec createExitTransition(Function1 function1, Callback callback) {
        return new ExitSpec(new TransitionParts(null, new SlideSpec(new MappedFunction(function1, (byte) 1), callback), null, null, null, 125));
    }
}
