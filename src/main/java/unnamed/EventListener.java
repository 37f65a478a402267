/*
 * Listener contract that receives each LifecycleEvent through a single callback.
 */
package unnamed;

public interface EventListener extends ListenerBase {
    public void onEvent(LifecycleEvent p1);
}
