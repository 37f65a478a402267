/*
 * The activity base MainActivity builds on: AndroidX's ComponentActivity, plus the holders that
 * MainActivity's constructor builds the way ComponentActivity's own constructor does (lifecycle
 * view, context-aware helper, menu host, saved-state controller, fully-drawn executor, result
 * registry, listener lists and the lazy reporter, view-model factory and dispatchers). This class
 * joins them to the running activity: context-available and destroy events reach the helper,
 * the saved-state controller is restored and saved nested in the activity's bundle, activity
 * results and permission results reach the result registry first, the fully-drawn executor
 * watches the content view, and the lazy reporter and view-model factory answer the activity's
 * getters.
 */
package unnamed;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.ComponentActivity;
import androidx.activity.FullyDrawnReporter;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.MultiWindowModeChangedInfo;
import androidx.core.app.PictureInPictureModeChangedInfo;
import androidx.core.util.Consumer;
import androidx.lifecycle.ViewModelProvider;

import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.Lazy;

public abstract class BaseActivity extends ComponentActivity {
    /** Key of the bundle that holds savedStateController's state inside the activity's own. */
    static final String SAVED_STATE_KEY = "unnamed.BaseActivity.savedState";

    public ActivityLifecycle lifecycleRegistry;
    public ContextAwareSupport contextAwareHelper;
    public ListenerHolder menuHostHelper;
    public SavedStateController savedStateController;
    public FullyDrawnExecutor reportFullyDrawnExecutor;
    public Lazy fullyDrawnReporter;
    public ResultRegistry activityResultRegistry;
    public CopyOnWriteArrayList<Consumer<Configuration>> onConfigurationChangedListeners;
    public CopyOnWriteArrayList<Consumer<Integer>> onTrimMemoryListeners;
    public CopyOnWriteArrayList<Consumer<Intent>> onNewIntentListeners;
    public CopyOnWriteArrayList<Consumer<MultiWindowModeChangedInfo>> onMultiWindowModeChangedListeners;
    public CopyOnWriteArrayList<Consumer<PictureInPictureModeChangedInfo>> onPictureInPictureModeChangedListeners;
    public CopyOnWriteArrayList<Runnable> onUserLeaveHintListeners;
    public CopyOnWriteArrayList<Runnable> activityEventListeners;
    public Lazy viewModelProviderFactory;
    public Lazy backPressedDispatcher;
    public Lazy navigationEventDispatcher;

    protected BaseActivity() {
        // ComponentActivity's helper announces the context in onCreate; the subclass's helper is
        // told at the same moment (the field is read then, after the subclass constructor ran).
        addOnContextAvailableListener(context -> {
            ContextAwareSupport helper = contextAwareHelper;
            if (helper != null) {
                helper.dispatchOnContextAvailable(this);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        SavedStateController controller = savedStateController;
        if (controller != null) {
            controller.performRestore(savedInstanceState != null ? savedInstanceState.getBundle(SAVED_STATE_KEY) : null);
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        SavedStateController controller = savedStateController;
        if (controller != null) {
            Bundle own = new Bundle();
            controller.performSave(own);
            outState.putBundle(SAVED_STATE_KEY, own);
        }
    }

    @Override
    public FullyDrawnReporter getFullyDrawnReporter() {
        Lazy reporter = fullyDrawnReporter;
        return reporter != null ? (FullyDrawnReporter) reporter.getValue() : super.getFullyDrawnReporter();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        Lazy factory = viewModelProviderFactory;
        return factory != null ? (ViewModelProvider.Factory) factory.getValue() : super.getDefaultViewModelProviderFactory();
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        FullyDrawnExecutor executor = reportFullyDrawnExecutor;
        if (executor != null) {
            executor.viewCreated(getWindow().getDecorView());
        }
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        FullyDrawnExecutor executor = reportFullyDrawnExecutor;
        if (executor != null) {
            executor.viewCreated(getWindow().getDecorView());
        }
    }

    @Override
    @SuppressWarnings("deprecation")
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        ResultRegistry registry = activityResultRegistry;
        if (registry != null && registry.dispatchResult(requestCode, resultCode, data)) {
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    @SuppressWarnings("deprecation")
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        ResultRegistry registry = activityResultRegistry;
        if (registry != null && registry.dispatchResult(requestCode, -1, new Intent()
                .putExtra(ActivityResultContracts.RequestMultiplePermissions.EXTRA_PERMISSIONS, permissions)
                .putExtra(ActivityResultContracts.RequestMultiplePermissions.EXTRA_PERMISSION_GRANT_RESULTS, grantResults))) {
            return;
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        CopyOnWriteArrayList<Consumer<Configuration>> listeners = onConfigurationChangedListeners;
        if (listeners != null) {
            for (Consumer<Configuration> listener : listeners) {
                listener.accept(newConfig);
            }
        }
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        CopyOnWriteArrayList<Consumer<Integer>> listeners = onTrimMemoryListeners;
        if (listeners != null) {
            for (Consumer<Integer> listener : listeners) {
                listener.accept(level);
            }
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        CopyOnWriteArrayList<Consumer<Intent>> listeners = onNewIntentListeners;
        if (listeners != null) {
            for (Consumer<Intent> listener : listeners) {
                listener.accept(intent);
            }
        }
    }

    @Override
    protected void onUserLeaveHint() {
        super.onUserLeaveHint();
        CopyOnWriteArrayList<Runnable> listeners = onUserLeaveHintListeners;
        if (listeners != null) {
            for (Runnable listener : listeners) {
                listener.run();
            }
        }
    }
}
