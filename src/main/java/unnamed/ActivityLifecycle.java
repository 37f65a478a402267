/*
 * The activity's lifecycle as ComponentActivity's constructor takes it: the LifecycleRegistry of
 * the owner (androidx.core's ComponentActivity). Observers added here join that registry, so they
 * see the activity's real events; with enforceMainThread set, adding or removing one off the main
 * thread fails as LifecycleRegistry's own check does.
 */
package unnamed;

import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

public final class ActivityLifecycle extends Lifecycle {
    public final LifecycleOwner owner;
    public final boolean enforceMainThread;

    public ActivityLifecycle(LifecycleOwner owner, boolean enforceMainThread) {
        this.owner = owner;
        this.enforceMainThread = enforceMainThread;
    }

    private void checkMainThread(String method) {
        if (enforceMainThread && Looper.getMainLooper() != Looper.myLooper()) {
            throw new IllegalStateException("Method " + method + " must be called on the main thread");
        }
    }

    @Override
    public void addObserver(LifecycleObserver observer) {
        checkMainThread("addObserver");
        owner.getLifecycle().addObserver(observer);
    }

    @Override
    public void removeObserver(LifecycleObserver observer) {
        checkMainThread("removeObserver");
        owner.getLifecycle().removeObserver(observer);
    }

    @Override
    public Lifecycle.State getCurrentState() {
        return owner.getLifecycle().getCurrentState();
    }
}
