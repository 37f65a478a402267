/*
 * Holds the saved locals of SuspendingOperations.execute across a suspension and calls execute
 * again on resume.
 */
package unnamed;

public final class DelegatingContinuation extends ContinuationImpl {

    public final SuspendingOperations owner;
    public Mutex mutex;
    public long offset;
    public Object state;
    public Object value;
    public Object result;
    public int suspendFlags;

    public DelegatingContinuation(SuspendingOperations stateMachine, ContinuationImpl continuation) {
        super(continuation);
        owner = stateMachine;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit of suspendFlags marks this call as a resumption. The other arguments are
        // null and 0, and this continuation carries the state.
        suspendFlags |= Integer.MIN_VALUE;
        return owner.execute(null, 0L, null, this);
    }
}
