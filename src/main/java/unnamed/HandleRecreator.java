/*
 * Recreated by the saved-state registry after the owner is recreated: makes sure the owner's
 * saved-state handles are available again (lifecycle's enableSavedStateHandles), so view models
 * created with a SavedStateHandle find their state.
 */
package unnamed;

import androidx.lifecycle.SavedStateHandleSupport;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.savedstate.SavedStateRegistry;
import androidx.savedstate.SavedStateRegistryOwner;

public final class HandleRecreator implements SavedStateRegistry.AutoRecreated {
    public HandleRecreator() {
    }

    @Override
    public void onRecreated(SavedStateRegistryOwner owner) {
        if (owner instanceof ViewModelStoreOwner) {
            SavedStateHandleSupport.enableSavedStateHandles((SavedStateRegistryOwner & ViewModelStoreOwner) owner);
        }
    }
}
