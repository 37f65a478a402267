/*
 * Continuation frame for the owner's reconcileMessages routine. Its fields keep that routine's
 * locals across a suspension. invokeStep stores the resumed value in result and re-enters
 * reconcileMessages with this frame, so the routine continues from where it stopped.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

public final class FetchContinuation extends SuspendFrame {
    public String key;
    public String tag;
    public Object result;
    public Iterator iterator;
    public int stateBits;
    public ArrayList items;
    public final MailSyncer owner;

    public FetchContinuation(MailSyncer x, SuspendFrame continuation) {
        super(continuation);
        this.owner = x;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks the frame as resumed before re-entering the owner's state machine.
        this.stateBits |= Integer.MIN_VALUE;
        return this.owner.reconcileMessages(null, this);
    }
}
