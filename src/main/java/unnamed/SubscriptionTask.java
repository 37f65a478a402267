/*
 * A task handed to an executor for a subscription: either kind 4, which passes the subscription
 * (firstArg) to the function in secondArg, or a task from a TaskSource that runs unless cancelled.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class SubscriptionTask implements Runnable {
    public final byte kind;
    public Object target;
    public Object firstArg;
    public Object secondArg;
    private TaskSource source;
    private boolean cancelled;
    private int priority;

    public SubscriptionTask(byte kind) {
        this.kind = kind;
    }

    public SubscriptionTask(TaskSource source, StateSubscription subscription, boolean cancelled, int priority) {
        this.kind = 0;
        this.source = source;
        this.firstArg = subscription;
        this.cancelled = cancelled;
        this.priority = priority;
    }

    @Override
    public void run() {
        if (kind == 4) {
            ((Function1) secondArg).invoke(firstArg);
        } else if (!cancelled) {
            source.run((StateSubscription) firstArg, priority);
        }
    }
}
