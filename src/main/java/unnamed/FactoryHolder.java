/*
 * Holds the view-model factory a ViewModelProvider builds view models with.
 */
package unnamed;

import androidx.lifecycle.ViewModelProvider;

public final class FactoryHolder {
    public ViewModelProvider.Factory factory;
}
