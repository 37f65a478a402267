/*
 * Runs one step of a fling-like loop driven by a StateSubscription. It clamps the subscription's
 * value toward target and passes the change since the last step through the decay function. It
 * stops the subscription when the decayed delta differs from the offered one, when the value
 * passes tolerance, or when a limit is reached. Shared refs carry progress between calls: state
 * accumulates applied value, flag is cleared on stop and counter gates position corrections.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class ThrottleController implements Function1 {

    public ObjectRef errorHolder;
    public FlingVelocityFunction context;
    public int index;
    public CounterRef counter;
    public boolean reversed;
    public Ref state;
    public float target;
    public FlagHolder flag;
    public float tolerance;
    public byte limit;

    @Override
    public Object invoke(Object input) {
        FlingVelocityFunction a = context;
        int b = index;
        float target = this.target;
        Ref c = state;
        FlagHolder d = flag;
        boolean e = reversed;
        float f = tolerance;
        CounterRef g = counter;
        byte h = limit;
        ObjectRef holder = errorHolder;

        StateSubscription state = (StateSubscription) input;

        if (!ContextKt.isSettled(a, b)) {
            // Clamp the current value towards the target.
            float resolvedTarget;
            if (target > 0.0F) {
                float currentValue = ((Number) state.valueState.getValue()).floatValue();
                // A positive target caps the value from above and otherwise from below: target 5
                // with value 8 gives 5, target -5 with value -8 gives -5.
                resolvedTarget = currentValue > target ? target : currentValue;
            } else {
                float currentValue = ((Number) state.valueState.getValue()).floatValue();
                resolvedTarget = currentValue < target ? target : currentValue;
            }
            float q = resolvedTarget;
            // Only the part not yet applied is offered: resolved value 5 with state 3 offers 2.
            float p = q - c.value;
            float actualDelta = ((DecayFunction) a.target).computeDelta(p);
            if (ContextKt.isSettled(a, b) || ContextKt.isPastLimit(e, a, b)) {
                // settled or past the limit: handled below
            } else if (p != actualDelta) {
                state.cancel();
                d.value = false;
                return Unit.INSTANCE;
            } else {
                c.value = c.value + p;
                if (e) {
                    if (((Number) state.valueState.getValue()).floatValue() > f) {
                        state.cancel();
                    }
                } else {
                    if (((Number) state.valueState.getValue()).floatValue() < -f) {
                        state.cancel();
                    }
                }
                if (e) {
                    // Once counter reaches 2, position is pulled to within limit of index: index
                    // 20, first key 10 and limit 3 move it to 17.
                    if (g.value >= 2 && (b - a.getFirstKey()) > h) {
                        ((PositionState) a.state).setPosition(b - h);
                    }
                } else {
                    if (g.value >= 2 && (((PositionState) a.state).getPosition() - b) > h) {
                        ((PositionState) a.state).setPosition(b + h);
                    }
                }
            }
        }

        // Checked after the step so that a limit reached during it still pins the position to
        // index.
        if (ContextKt.isPastLimit(e, a, b)) {
            ((PositionState) a.state).setPosition(b);
            d.value = false;
            state.cancel();
            return Unit.INSTANCE;
        }

        if (ContextKt.isSettled(a, b)) {
            int lastIndex = FlingVelocityFunction.getSplineIndex(a, b);
            throw new DecayException(lastIndex, (ErrorCause) holder.value);
        }

        return Unit.INSTANCE;
    }

}
