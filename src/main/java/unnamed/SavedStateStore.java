/*
 * The state behind a saved-state registry (what savedstate's SavedStateRegistryImpl holds): its
 * owner, the attach callback, the providers by key under a lock, the restored bundle and whether
 * saving is currently allowed. attach joins the owner's lifecycle; performRestore and performSave
 * read and write the providers' bundles under the registry's key.
 */
package unnamed;

import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.savedstate.SavedStateRegistryOwner;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.functions.Function0;

public final class SavedStateStore {
    /**
     * The key under which performSave nests every provider's bundle and performRestore looks them
     * up again, so the two must agree or restored state is not found.
     */
    static final String SAVED_COMPONENTS_KEY = "androidx.lifecycle.BundlableSavedStateRegistry.key";

    public SavedStateRegistryOwner owner;
    public Function0 onAttach;
    public SyncLock lock;
    public LinkedHashMap providers;
    /**
     * Set by the observer added in attach: true from ON_START until the next ON_STOP.
     */
    public boolean allowingSave;
    public boolean attached;
    public boolean restored;
    public Bundle restoredState;

    /**
     * Must run while the owner's lifecycle is still INITIALIZED, and only once. onAttach runs
     * before the observer is added, and attached is set last, so if onAttach throws the store
     * stays unattached.
     */
    public void attach() {
        Lifecycle lifecycle = owner.getLifecycle();
        if (lifecycle.getCurrentState() != Lifecycle.State.INITIALIZED) {
            throw new IllegalStateException("Restarter must be created only during owner's initialization stage");
        }
        if (attached) {
            throw new IllegalStateException("SavedStateRegistry was already attached.");
        }
        onAttach.invoke();
        lifecycle.addObserver((LifecycleEventObserver) (source, event) -> {
            if (event == Lifecycle.Event.ON_START) {
                allowingSave = true;
            } else if (event == Lifecycle.Event.ON_STOP) {
                allowingSave = false;
            }
        });
        attached = true;
    }

    /**
     * Attaches on first use if needed, and must run before the owner reaches STARTED and only
     * once. A null bundle, or one without SAVED_COMPONENTS_KEY, leaves restoredState null.
     */
    public void performRestore(Bundle savedState) {
        if (!attached) {
            attach();
        }
        Lifecycle.State state = owner.getLifecycle().getCurrentState();
        if (state.isAtLeast(Lifecycle.State.STARTED)) {
            throw new IllegalStateException("performRestore cannot be called when owner is " + state);
        }
        if (restored) {
            throw new IllegalStateException("SavedStateRegistry was already restored.");
        }
        restoredState = savedState != null && savedState.containsKey(SAVED_COMPONENTS_KEY)
                ? savedState.getBundle(SAVED_COMPONENTS_KEY) : null;
        restored = true;
    }

    /**
     * Starts from a copy of the restored bundle, so entries whose provider did not register again
     * are carried forward. Each current provider's fresh bundle then replaces any entry with the
     * same key.
     */
    public void performSave(Bundle outBundle) {
        Bundle inState = new Bundle();
        if (restoredState != null) {
            inState.putAll(restoredState);
        }
        // The lock is held only while walking providers, so no provider can be added or removed
        // mid-iteration.
        synchronized (lock) {
            for (Object o : providers.entrySet()) {
                Map.Entry entry = (Map.Entry) o;
                inState.putBundle((String) entry.getKey(), ((StateSaver) entry.getValue()).saveState());
            }
        }
        // With nothing restored and no providers, outBundle is left untouched rather than given an
        // empty bundle.
        if (!inState.isEmpty()) {
            outBundle.putBundle(SAVED_COMPONENTS_KEY, inState);
        }
    }
}
