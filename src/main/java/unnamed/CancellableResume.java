/*
 * Completion handler for a child node of a parent job. When onCancelled runs, it moves the parent
 * on to waiting for the next child or, with none left, finalizes and completes the parent's state.
 */
package unnamed;

public final class CancellableResume extends JobBoundCompletable {
    public JobCore owner;
    public FinishingState state;
    public ChildNode node;
    public Object proposedUpdate;

    @Override
    public final boolean isCancelling() {
        return false;
    }

    @Override
    public final void onCancelled(Throwable cause) {
        JobCore owner = this.owner;
        FinishingState state = this.state;
        ChildNode node = this.node;
        Object proposedUpdate = this.proposedUpdate;
        JobCore parentJob = owner;
        FinishingState completableState = state;
        ChildNode sibling = node;
        Object proposed = proposedUpdate;
        parentJob.getClass();
        ChildNode next = JobCore.nextChild(sibling);
        // If no later child can be waited on, the state list is closed with 2 and the search runs
        // once more, so a child found after closing is still waited on; only when that also fails
        // is the state finalized and completed.
        if (next == null || !parentJob.tryWaitForChild(completableState, next, proposed)) {
            completableState.list.close(2);
            ChildNode nexter = JobCore.nextChild(sibling);
            if (nexter == null || !parentJob.tryWaitForChild(completableState, nexter, proposed)) {
                parentJob.afterCompletion(parentJob.finalizeState(completableState, proposed));
            }
        }
    }
}
