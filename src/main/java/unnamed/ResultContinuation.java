/*
 * Continuation frame for MailSyncManager.sync. When resumed, it stores the result, sets the sign
 * bit of labelBits and calls sync again, passing itself so that sync receives the result.
 */
package unnamed;

public final class ResultContinuation extends ContinuationImpl {
    public final MailSyncManager owner;
    public int labelBits;
    public Object result;

    public ResultContinuation(MailSyncManager owner, ContinuationImpl continuation) {
        super(continuation);

        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.labelBits |= Integer.MIN_VALUE;
        return this.owner.sync(this);
    }
}
