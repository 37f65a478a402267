/*
 * Builds one of the activity's lazily made parts, picked by kind: 0 the fully-drawn reporter
 * (reporting through the activity's executor), 2 the default view-model factory (saved-state
 * aware, with the launching intent's extras as defaults), 3 and 4 the dispatcher that back and
 * navigation events go through (the activity's OnBackPressedDispatcher).
 */
package unnamed;

import android.content.Intent;

import androidx.activity.FullyDrawnReporter;
import androidx.lifecycle.SavedStateViewModelFactory;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActivityLambda implements Function0<Object> {
    public final byte kind;
    public BaseActivity activity;

    public ActivityLambda(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        BaseActivity activity = this.activity;
        switch (kind) {
            case 0:
                return new FullyDrawnReporter(activity.reportFullyDrawnExecutor, () -> {
                    activity.reportFullyDrawn();
                    return Unit.INSTANCE;
                });
            case 2: {
                Intent intent = activity.getIntent();
                return new SavedStateViewModelFactory(activity.getApplication(), activity,
                        intent != null ? intent.getExtras() : null);
            }
            default:
                return activity.getOnBackPressedDispatcher();
        }
    }
}
