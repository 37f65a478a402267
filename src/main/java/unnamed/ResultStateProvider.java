/*
 * Saves the activity's result registry (pending request codes and results) when the activity's
 * saved state is written; kind says whose registry it saves (0: the activity's).
 */
package unnamed;

import android.os.Bundle;

public final class ResultStateProvider implements StateSaver {
    public final byte kind;
    public BaseActivity activity;

    public ResultStateProvider(byte kind) {
        this.kind = kind;
    }

    @Override
    public Bundle saveState() {
        Bundle bundle = new Bundle();
        activity.activityResultRegistry.onSaveInstanceState(bundle);
        return bundle;
    }
}
