/*
 * Resumes a suspended refreshAccounts call on owner: invokeSuspend stores the result, sets the top
 * bit of state while keeping its other bits, and calls refreshAccounts again with null and this.
 */
package unnamed;

import com.raldevex.mailctrl.MailCtrlApp;
import kotlin.coroutines.Continuation;

public final class MailSuspendContinuation extends ContinuationImpl {
    public MailSuspendContinuation(unnamed.MailRepository repository, Continuation completion) {
        super(completion);
        this.owner = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.state |= Integer.MIN_VALUE;
        return this.owner.refreshAccounts(null, this);
    }

    public Object result;
    public int state;
    public MailCtrlApp app;
    public JobHandle job;
    public final MailRepository owner;
}
