/*
 * Carries out a selection: unless silent is set, it first performs feedback 9 on the ViewFeedback,
 * then calls onSelect with index. When silent is false, feedback must be a ViewFeedback or the
 * cast fails.
 */
package unnamed;

import androidx.compose.ui.hapticfeedback.HapticFeedback;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class DeferredCallback implements Factory {
    public HapticFeedback feedback;
    public Function1 onSelect;
    public int index;
    public boolean silent;

    @Override
    public final Object invoke() {
        final boolean silent = this.silent;
        final HapticFeedback feedback = this.feedback;
        final Function1 onSelect = this.onSelect;
        final int index = this.index;
        if (!silent) {
            ((ViewFeedback)feedback).perform(9);
        }
        onSelect.invoke(index);
        return Unit.INSTANCE;
    }
}
