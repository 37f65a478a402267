/*
 * Resumes a suspended runTask call on owner: it stores the result, sets the top bit of state and
 * calls runTask again with null and this.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class TaskContinuation extends ContinuationImpl {

    public Object result;
    public int state;

    public TaskContinuation(TaskOwner owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.state |= Integer.MIN_VALUE;
        return this.owner.runTask(null, this);
    }

    public final TaskOwner owner;
}
