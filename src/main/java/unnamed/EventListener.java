/*
 * Listener contract that receives each LifecycleEvent through a single callback.
 */
package unnamed;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;

public interface EventListener extends LifecycleObserver {
    public void onEvent(Lifecycle.Event p1);
}
