/*
 * Resumes a suspended markRead call on owner: invokeSuspend stores the result it is given, sets
 * the top bit of state while keeping its other bits, and calls markRead again with null, false and
 * this continuation, returning whatever that call returns.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

public final class SuspendingContinuation extends ContinuationImpl {
    public SuspendingContinuation(unnamed.MailSyncer syncer, unnamed.ContinuationImpl completion) {
        super(completion);
        this.owner = syncer;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.state |= Integer.MIN_VALUE;
        return this.owner.markRead(null, false, this);
    }

    public Object result;
    public int state;
    public String savedId;
    public String savedName;
    public boolean savedFlag;
    public Iterator iterator;
    public ArrayList items;
    public final MailSyncer owner;
}
