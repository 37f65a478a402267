/*
 * Delivers a subscription's work when the executor runs it, with the priority it was submitted
 * with.
 */
package unnamed;

public interface TaskSource {
    void run(StateSubscription subscription, int priority);
}
