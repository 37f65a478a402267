/*
 * Lifecycle's SavedStateHandle support, which a component activity enables on construction.
 */
package unnamed;

import androidx.lifecycle.SavedStateHandleSupport;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.savedstate.SavedStateRegistryOwner;

public final class StateHandles {
    private StateHandles() {
    }

    public static <T extends SavedStateRegistryOwner & ViewModelStoreOwner> void enableSupport(T owner) {
        SavedStateHandleSupport.enableSavedStateHandles(owner);
    }
}
