/*
 * Continuation frame that records the resumed result, sets the top bit of state, re-enters
 * owner.execute with itself and always reports suspension.
 */
package unnamed;

public final class ResumeContinuation3 extends SuspendFrame {
    public Object result;
    public int state;
    public final CoroutineContextHolder owner;

    public ResumeContinuation3(CoroutineContextHolder processor, ContinuationHandle completion) {
        super(completion);
        owner = processor;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        state |= 0x80000000;
        owner.execute(null, this);
        return SuspendState.COROUTINE_SUSPENDED;
    }
}
