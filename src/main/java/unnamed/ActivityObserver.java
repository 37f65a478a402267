/*
 * Lifecycle observers ComponentActivity's constructor attaches, picked by kind: 0 cancels pending
 * input events when the activity stops; 1 on destroy clears the available context, clears the
 * view-model store unless the activity is only changing configuration, and stops the fully-drawn
 * executor; 2 makes sure the view-model store exists once the activity is created, then leaves.
 */
package unnamed;

import android.view.View;
import android.view.Window;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

public final class ActivityObserver implements LifecycleEventObserver {
    public final byte kind;
    public BaseActivity activity;

    public ActivityObserver(byte kind) {
        this.kind = kind;
    }

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        BaseActivity activity = this.activity;
        switch (kind) {
            case 0:
                if (event == Lifecycle.Event.ON_STOP) {
                    Window window = activity.getWindow();
                    View decorView = window != null ? window.peekDecorView() : null;
                    if (decorView != null) {
                        decorView.cancelPendingInputEvents();
                    }
                }
                return;
            case 1:
                if (event == Lifecycle.Event.ON_DESTROY) {
                    activity.contextAwareHelper.clearAvailableContext();
                    if (!activity.isChangingConfigurations()) {
                        activity.getViewModelStore().clear();
                    }
                    activity.reportFullyDrawnExecutor.activityDestroyed();
                }
                return;
            default:
                activity.getViewModelStore();
                activity.getLifecycle().removeObserver(this);
        }
    }
}
