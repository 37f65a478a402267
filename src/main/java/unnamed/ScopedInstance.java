/*
 * A ViewModel kept in an InstanceStore; clear ends it (closes its resources, runs onCleared)
 * when the store drops or replaces it.
 */
package unnamed;

import androidx.lifecycle.ViewModel;

public abstract class ScopedInstance extends ViewModel {
    public final void clear() {
        clear$lifecycle_viewmodel_release();
    }
}
