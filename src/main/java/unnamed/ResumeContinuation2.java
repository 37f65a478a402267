/*
 * Continuation frame for TimedAction.execute. When resumed, it stores the result, sets the sign
 * bit of labelBits and calls execute again with 0, null and itself.
 */
package unnamed;

public final class ResumeContinuation2 extends ContinuationImpl {
    public final TimedAction owner;
    public int labelBits;
    public Object result;

    public ResumeContinuation2(TimedAction owner, ContinuationImpl continuation) {
        super(continuation);

        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.labelBits |= Integer.MIN_VALUE;
        return this.owner.execute(0L, null, this);
    }
}
