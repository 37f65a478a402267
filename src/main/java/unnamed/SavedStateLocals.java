/*
 * Compose UI's LocalSavedStateRegistryOwner composition local, under the name the callers use.
 */
package unnamed;

import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.savedstate.SavedStateRegistryOwner;

public final class SavedStateLocals {
    private SavedStateLocals() {
    }

    public static final ProvidableCompositionLocal<SavedStateRegistryOwner> localSavedStateOwner =
            AndroidCompositionLocals_androidKt.getLocalSavedStateRegistryOwner();
}
