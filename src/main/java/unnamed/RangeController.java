/*
 * The drag position of an anchored-draggable state as the first commit's library pieces reach it
 * (library-internal part): startValue holds the offset, endValue the last known velocity, each a
 * float snapshot state that update writes.
 */
package unnamed;

import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.PrimitiveSnapshotStateKt;

public final class RangeController {
    public final FloatCell startValue = new FloatCell();
    public final FloatCell endValue = new FloatCell();

    /** One float snapshot state. */
    public static final class FloatCell {
        public final MutableFloatState state = PrimitiveSnapshotStateKt.mutableFloatStateOf(0f);

        public final void update(float value) {
            state.setFloatValue(value);
        }
    }
}
