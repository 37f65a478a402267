/*
 * Scroll controller whose enabled state, float transform and drag handling are all supplied
 * through its public fields.
 */
package unnamed;

import androidx.compose.foundation.MutatePriority;
import androidx.compose.foundation.MutatorMutex;
import androidx.compose.foundation.gestures.ScrollScope;
import androidx.compose.runtime.MutableState;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class DragController implements ScrollableController {
    public Function1 transform;
    public ScrollScope gestureHandler;
    public MutatorMutex state;
    public MutableState enabledState;
    public StateHolder focusState;
    public StateHolder dragState;

    @Override
    public final boolean isEnabled() {
        return (Boolean) this.enabledState.getValue();
    }

    @Override
    public final Object processDrag(MutatePriority priority, Function2 block, Continuation continuation) {
        // The drag block is wrapped in a FetchRequest together with this controller and the
        // priority, then run in a scope. A suspension marker is passed up unchanged; otherwise
        // completion is reported as Unit.
        Object scope = Flows.runInScope(new FetchRequest(this, priority, block, null, (byte) 14), continuation);
        if (scope == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return scope;
        }
        return Unit.INSTANCE;
    }

    @Override
    public final float transformFloat(float f) {
        // The value is boxed to pass through the Function1 transform and the resulting Number is
        // unboxed; for example, a doubling transform maps 3f to 6f.
        return ((Number) this.transform.invoke(Float.valueOf(f))).floatValue();
    }

}
