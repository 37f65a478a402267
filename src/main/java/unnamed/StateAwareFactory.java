/*
 * An InstanceFactory whose ViewModels keep saved state (SavedStateViewModelFactory): with a
 * lifecycle (context) and a saved-state registry (state) it re-attaches the saved-state handle
 * of an instance it hands out again.
 */
package unnamed;

import androidx.lifecycle.Lifecycle;
import androidx.savedstate.SavedStateRegistry;

public abstract class StateAwareFactory implements InstanceFactory {
    public Lifecycle context;
    public SavedStateRegistry state;
}
