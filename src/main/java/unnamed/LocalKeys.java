/*
 * The key object of the default view-model creation extras (an androidx CreationExtras key with
 * no value of its own; only its identity matters).
 */
package unnamed;

import androidx.lifecycle.viewmodel.CreationExtras;

public final class LocalKeys implements CreationExtras.Key<Object> {
    public static final LocalKeys INSTANCE = new LocalKeys();

    private LocalKeys() {
    }
}
