/*
 * A scrollable state (Compose's ScrollableState) under the member names the merged code gives it:
 * isEnabled tells whether a scroll is in progress, processDrag runs a scroll block at a priority and
 * transformFloat consumes a raw delta. The real members forward to them.
 */
package unnamed;

import androidx.compose.foundation.MutatePriority;
import androidx.compose.foundation.gestures.ScrollableState;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public interface ScrollableController extends ScrollableState {
    boolean isEnabled();

    Object processDrag(MutatePriority priority, Function2 block, Continuation continuation);

    float transformFloat(float delta);

    @Override
    default boolean isScrollInProgress() {
        return isEnabled();
    }

    @Override
    default Object scroll(MutatePriority priority, Function2 block, Continuation continuation) {
        return processDrag(priority, block, continuation);
    }

    @Override
    default float dispatchRawDelta(float delta) {
        return transformFloat(delta);
    }
}
