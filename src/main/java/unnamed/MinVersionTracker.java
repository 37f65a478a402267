/*
 * Delivers a callback through delegate while minVersion holds the lower of its current value and
 * the callback's own minimum, then sets minVersion to the callback's minimum.
 */
package unnamed;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

public final class MinVersionTracker {
    public Lifecycle.State minVersion;
    public ResultListener delegate;

    public void track(LifecycleOwner dispatcher, Lifecycle.Event callback) {
        Lifecycle.State lifecycleState = callback.getTargetState();
        Lifecycle.State minLifecycleState = minVersion;

        // Throws NullPointerException when minVersion is unset.
        minLifecycleState.getClass();
        if (lifecycleState.compareTo(minLifecycleState) < 0) {
            minLifecycleState = lifecycleState;
        }
        this.minVersion = minLifecycleState;
        delegate.deliver(dispatcher, callback);
        this.minVersion = lifecycleState;
    }
}
