/*
 * A memberless object used by identity: as a key of a ViewModel's creation extras (the
 * ViewModelProvider's view-model key) and as a plain monitor to synchronize on.
 */
package unnamed;

import androidx.lifecycle.viewmodel.CreationExtras;

public class Lock2 implements CreationExtras.Key {
    public Lock2() {
    }
}
