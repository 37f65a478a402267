/*
 * Hands one lifecycle event to a lifecycle registry when it runs, at most once.
 */
package unnamed;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;

public final class MainRunnable implements Runnable {
    public LifecycleRegistry context;
    public Lifecycle.Event callback;
    private boolean done;

    @Override
    public void run() {
        if (!done) {
            context.handleLifecycleEvent(callback);
            done = true;
        }
    }
}
