/*
 * Supplies two one-argument blocks, selected by caseIndex. One applies scale and transform origin
 * to a GraphicsLayerScope. The other resolves an Offset for a ValueKind. While the context is
 * active, the layer block multiplies optional caller State values by animated channel values from
 * context.animations and records the results in lastScaleX, lastScaleY and lastOrigin on the
 * shared TransformState. The offset block reads lastOrigin back as a fallback, so it only sees a
 * recorded origin after the layer block has run during an active phase.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class TransformLambda extends Lambda implements Function1 {
    /**
     * Set only by the constructors: 0 for the layer block and 1 for the offset block. invoke
     * treats every nonzero value as the offset block.
     */
    public final byte caseIndex;
    public final Object primary;
    public final Object secondary;
    public final Object tertiary;
    public final TransformState context;

    /**
     * Builds the layer block. Each State may be null, in which case its factor is 1 or its origin
     * is unspecified.
     */
    public TransformLambda(TransformState context, State primary, State secondary, State tertiary) {
        super(1);
        this.caseIndex = 0;
        this.context = context;
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
    }

    @Override
    public final Object invoke(Object input) {
        switch (this.caseIndex) {
            case 0: {
                GraphicsLayerScope layerScope = (GraphicsLayerScope) input;
                TransformState state = this.context;
                State widthScaleState = (State) this.primary;
                // A missing State gives factor 1, and an inactive context or disabled x channel
                // also gives 1, so the scale stays 1 unless something sets it. For example, a
                // state value of 2 and an animation at 0.5 give scaleX 1.0.
                float widthScale = widthScaleState != null ? ((Number) widthScaleState.getValue()).floatValue() : 1.0f;
                float width = widthScale * (state.isActive()
                        && ((Boolean) ((ChannelHolder) state.animations.xEnabled).getValue()).booleanValue()
                    ? ((AnimatedFloat) state.animations.xAnimation).current()
                    : 1.0f);
                // Assigned only while active, so the value from the last active call survives once
                // the context goes inactive.
                if (state.isActive()) {
                    state.lastScaleX = width;
                }
                layerScope.setScaleX(width);

                State heightScaleState = (State) this.secondary;
                float heightScale = heightScaleState != null ? ((Number) heightScaleState.getValue()).floatValue() : 1.0f;
                boolean yEnabled = state.isActive() && ((Boolean) ((ChannelHolder) state.animations.yEnabled).getValue()).booleanValue();
                float height = heightScale * (yEnabled
                    ? ((AnimatedFloat) state.animations.yAnimation).current()
                    : 1.0f);
                if (state.isActive()) {
                    state.lastScaleY = height;
                    // Only an enabled y channel feeds the smoother, which is created on first use
                    // and kept in the context for later calls.
                    if (yEnabled) {
                        ((AnimatedFloat) state.animations.yAnimation).current();
                        Smoother smoother = state.smoother;
                        if (smoother == null) {
                            smoother = new Smoother(false);
                            state.smoother = smoother;
                        }
                        // Elapsed time since the start mark; a mark at either end of the range is infinite
                        long startMark = state.duration;
                        long now = MonotonicClock.read();
                        long elapsed;
                        // True only for Long.MAX_VALUE and Long.MIN_VALUE: subtracting one from
                        // either gives a value that becomes MAX_VALUE once its low bit is set,
                        // because MIN_VALUE wraps to MAX_VALUE.
                        if ((startMark - 1L | 1L) == Long.MAX_VALUE) {
                            elapsed = DurationKt.negate(Flows.infinityOfSign(startMark));
                        } else {
                            elapsed = Flows.saturatingDiff(now, startMark);
                        }
                        long elapsedMillis;
                        // An odd raw duration already carries milliseconds in its upper bits, so a
                        // finite one only needs a right shift. Even or infinite values go through
                        // the unit conversion instead.
                        if (((int) elapsed & 1) == 1) {
                            if (!DurationKt.isInfinite(elapsed)) {
                                elapsedMillis = elapsed >> 1;
                            } else {
                                elapsedMillis = DurationKt.toLong(elapsed, DurationUnit.MILLISECONDS);
                            }
                        } else {
                            elapsedMillis = DurationKt.toLong(elapsed, DurationUnit.MILLISECONDS);
                        }
                        smoother.smooth(height, elapsedMillis);
                    }
                }
                layerScope.setScaleY(height);
                // Z scale reuses the y result.
                layerScope.setScaleZ(height);

                State originState = (State) this.tertiary;
                long origin;
                if (originState != null) {
                    origin = ((Offset) originState.getValue()).packedValue;
                } else {
                    origin = Offset.UNSPECIFIED;
                }
                // An enabled animated origin overrides the one from the State, even when that
                // State is null.
                if (state.isActive() && ((Boolean) ((ChannelHolder) state.animations.originEnabled).getValue()).booleanValue()) {
                    origin = ((Offset) ((ChannelHolder) state.animations.originValue).getValue()).packedValue;
                }
                if (state.isActive()) {
                    state.lastOrigin = origin;
                }
                layerScope.setTransformOrigin(origin);
                return Unit.INSTANCE;
            }

            default: {
                ValueKind kind = (ValueKind) input;
                TransformState transformState = this.context;
                MeasureScope measureScope = (MeasureScope) this.tertiary;
                Offset companionOffset;
                // Case 0 prefers the layout source anchor, then the measure scope anchor. Case 1
                // returns the offset given to the constructor. Case 2 falls back from the measure
                // scope anchor to the origin last recorded by the layer block. A null choice
                // becomes Offset.UNSPECIFIED.
                switch (kind.ordinal()) {
                    case 0:
                        LayoutSource layoutSource = (LayoutSource) this.secondary;
                        Anchor sourceAnchor = layoutSource.info.anchor;
                        companionOffset = sourceAnchor != null 
                            ? Offset.of(sourceAnchor.position)
                            : (measureScope.info.anchor != null 
                                ? Offset.of(measureScope.info.anchor.position)
                                : null);
                        break;
                    case 1:
                        companionOffset = (Offset) this.primary;
                        break;
                    case 2:
                        companionOffset = measureScope.info.anchor != null
                            ? Offset.of(measureScope.info.anchor.position)
                            : Offset.of(transformState.lastOrigin);
                        break;
                    default:
                        Logger3.logUnreachable();
                        return null;
                }
                return Offset.of(companionOffset != null ? companionOffset.packedValue : Offset.UNSPECIFIED);
            }
        }
    }

    /**
     * Builds the offset block. caseIndex 1 routes invoke to the default branch.
     */
    public TransformLambda(Offset primary, LayoutSource secondary, MeasureScope tertiary, TransformState context) {
        super(1);
        this.caseIndex = 1;
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
        this.context = context;
    }
}
