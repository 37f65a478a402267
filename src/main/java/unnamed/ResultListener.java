/*
 * Observer that receives a result from an EventSource together with a Callback.
 */
package unnamed;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

public interface ResultListener extends LifecycleEventObserver {
    void deliver(LifecycleOwner result, Lifecycle.Event callback);

    @Override
    default void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        deliver(source, event);
    }
}
