/*
 * Resumption state for outer's execute: resumeSuspend stores the incoming result, sets the top bit
 * of label, and calls outer.execute again, passing itself as the continuation.
 */
package unnamed;

import androidx.compose.material3.SnackbarVisuals;
import kotlinx.coroutines.sync.Mutex;

public final class ResumableState extends ContinuationBase {
    public Object result;
    public int label;
    public SnackbarVisuals scope;
    public Mutex state;
    public final StateUpdateCall outer;

    public ResumableState(StateUpdateCall outer, ContinuationBase completion) {
        super(completion);
        this.outer = outer;
    }

    @Override
    public final Object resumeSuspend(Object result) {
        this.result = result;
        label |= 0x80000000;
        return outer.execute(null, this);
    }
}
