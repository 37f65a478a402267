/*
 * Static entry point into ViewTreeSavedStateRegistryOwner.get (findViewTreeSavedStateRegistryOwner),
 * under the name the callers use.
 */
package unnamed;

import android.view.View;
import androidx.savedstate.SavedStateRegistryOwner;
import androidx.savedstate.ViewTreeSavedStateRegistryOwner;

public final class SavedStateOwners {
    private SavedStateOwners() {
    }

    public static SavedStateRegistryOwner find(View view) {
        return ViewTreeSavedStateRegistryOwner.get(view);
    }
}
