/*
 * ComponentActivity's context-aware helper: the listeners waiting for the activity's context and
 * the context once it is available (set in onCreate, cleared when the activity is destroyed).
 */
package unnamed;

import androidx.activity.contextaware.OnContextAvailableListener;

import java.util.concurrent.CopyOnWriteArraySet;

public final class ContextAwareSupport {
    public CopyOnWriteArraySet listeners;
    public volatile BaseActivity context;

    public void dispatchOnContextAvailable(BaseActivity activity) {
        context = activity;
        for (Object listener : listeners) {
            ((OnContextAvailableListener) listener).onContextAvailable(activity);
        }
    }

    public void clearAvailableContext() {
        context = null;
    }
}
