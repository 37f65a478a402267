/*
 * Holds the task it has started and not yet finished, or null when there is none.
 */
package unnamed;

public class TaskOwner {
    public PendingTask pendingTask;
}
