/*
 * The LocalLifecycleOwner composition local from lifecycle-runtime-compose.
 */
package unnamed;

import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.compose.LocalLifecycleOwnerKt;

public final class LifecycleLocals {
    private LifecycleLocals() {
    }

    /**
     * Set once when the class loads; composables read the current owner through this local, and a
     * caller provides a different owner with CompositionLocalProvider.
     */
    public static final ProvidableCompositionLocal<LifecycleOwner> localLifecycleOwner = LocalLifecycleOwnerKt.getLocalLifecycleOwner();
}
