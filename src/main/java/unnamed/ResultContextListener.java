/*
 * Once the activity's context is available, gives the result registry back what it saved under
 * "android:support:activity-result" before the activity was recreated.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class ResultContextListener implements OnContextAvailableListener {
    public BaseActivity activity;

    @Override
    public void onContextAvailable(Context context) {
        Bundle saved = activity.savedStateController.registry.consumeRestoredState("android:support:activity-result");
        if (saved != null) {
            activity.activityResultRegistry.onRestoreInstanceState(saved);
        }
    }
}
