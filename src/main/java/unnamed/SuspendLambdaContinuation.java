/*
 * Continuation for owner.applyValue: invokeSuspend stores the incoming result, sets the sign bit
 * of label while keeping its other bits, and calls applyValue again with 0.0f and this same
 * continuation.
 */
package unnamed;

public final class SuspendLambdaContinuation extends ContinuationImpl {
    public int label;
    public Ref ref;
    public Object result;
    public final FloatTarget owner;

    public SuspendLambdaContinuation(final FloatTarget owner, final ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.applyValue(0.0f, this);
    }
}
