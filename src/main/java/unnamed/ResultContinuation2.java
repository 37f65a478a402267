/*
 * Resumes a suspended flingAndSettle call: it keeps the delivered result, sets the sign bit of
 * resumeState, and re-enters flingAndSettle with itself as the continuation.
 */
package unnamed;

public final class ResultContinuation2 extends ContinuationImpl {
    public Object savedResult;
    public int resumeState;
    public final NestedOverscrollFling owner;

    public ResultContinuation2(NestedOverscrollFling nestedOverscrollFling, ContinuationImpl continuation) {
        super(continuation);
        this.owner = nestedOverscrollFling;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.savedResult = obj;
        this.resumeState |= Integer.MIN_VALUE;
        return this.owner.flingAndSettle(0L, this);
    }
}
