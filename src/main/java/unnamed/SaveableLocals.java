/*
 * Compose's LocalSaveableStateRegistry key, under the name the callers use.
 */
package unnamed;

import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.saveable.SaveableStateRegistry;
import androidx.compose.runtime.saveable.SaveableStateRegistryKt;

public final class SaveableLocals {
    private SaveableLocals() {
    }

    /**
     * This local holds null wherever no registry was provided, so code that reads it must cope
     * with a missing registry before saving or restoring values.
     */
    public static final ProvidableCompositionLocal<SaveableStateRegistry> localRegistry =
            SaveableStateRegistryKt.getLocalSaveableStateRegistry();
}
