/*
 * Keeps an observable integer span around the latest input: the input is truncated to a multiple
 * of step, padded on both sides with the lower end clamped at zero, and stored in the holder.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import kotlin.ranges.IntRange;

public final class RangeSnapState implements State {
    public final MutableState state;
    public final byte step;
    private final int fullStep;
    public final short padding;
    public int lastInput;

    public RangeSnapState(final int initial, final int step, final int padding) {
        this.step = (byte)step;
        this.fullStep = step;
        this.padding = (short)padding;
        // E.g. initial 23, step 10 and padding 5 snap to 20 and span 15 to 35; a step of 0 throws
        // ArithmeticException.
        final int snapped = initial / step * step;
        final IntRange initialRange = Codec.spanOf(Math.max(snapped - padding, 0), snapped + step + padding);
        this.state = SnapshotStateKt.mutableStateOf(initialRange, EqualityPolicy.DEFAULT);
        this.lastInput = initial;
    }

    public final void setInput(final int input) {
        // An unchanged input returns early; a new input that snaps to the same span still calls
        // setValue.
        if (input != this.lastInput) {
            this.lastInput = input;
            final int snapped = input / this.fullStep * this.fullStep;
            final IntRange range = Codec.spanOf(Math.max(snapped - this.padding, 0), snapped + this.fullStep + this.padding);
            this.state.setValue(range);
        }
    }

    @Override
    public final Object getValue() {
        return (IntRange)this.state.getValue();
    }
}
