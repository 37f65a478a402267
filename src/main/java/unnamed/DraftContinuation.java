/*
 * Continuation frame for MailSyncManager.execute: it stores the resumed result, sets the top bit
 * of state and returns whatever execute returns for this frame.
 */
package unnamed;

import com.raldevex.mailctrl.data.drafts.Draft;

public final class DraftContinuation extends SuspendFrame {

    public final MailSyncManager repository;
    public Draft draft;
    public Object result;
    public int state;

    public DraftContinuation(MailSyncManager repository, SuspendFrame completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        state |= 0x80000000;
        return MailSyncDrafts.execute(repository, null, this);
    }
}
