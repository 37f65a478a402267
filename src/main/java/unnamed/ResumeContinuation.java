/*
 * Continuation frame for GuardedRunner.withLockAsync. resumeWith stores the result, sets the
 * label's sign bit and re-enters that method with this frame so it continues where it suspended.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class ResumeContinuation extends ContinuationFrame {
    public Object result;
    public int label;
    public final GuardedRunner parent;
    public LockHandle frame;
    public boolean resumed;

    public ResumeContinuation(GuardedRunner parent, Continuation completion) {
        super(completion);
        this.parent = parent;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // the sign bit tells the suspending call that it is being resumed
        this.label = -2147483648 | this.label;
        return parent.withLockAsync(null, this);
    }
}
