/*
 * Holds the continuation state for a suspending ItemOwner.process call; its fields keep the
 * pending state, items, stage and label across a suspension.
 */
package unnamed;

import java.util.List;

public final class SuspendingFunctionImpl extends BaseContinuation {
    public PendingState pending;
    public List items;
    public int stage;
    public int label;
    public int flags;
    public Object result;
    public final ItemOwner owner;

    public SuspendingFunctionImpl(ItemOwner itemOwner, BaseContinuation baseContinuation) {
        super(baseContinuation);
        this.owner = itemOwner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit in flags marks this call as a resumption, which process reads to continue
        // from the saved label instead of starting over.
        this.flags = Integer.MIN_VALUE | this.flags;
        return this.owner.process(this);
    }
}
