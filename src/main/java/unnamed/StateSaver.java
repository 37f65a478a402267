/*
 * A component that gives its state as a Bundle when its saved-state registry saves (savedstate's
 * SavedStateProvider, as the app's own registry keeps them).
 */
package unnamed;

import androidx.savedstate.SavedStateRegistry;

public interface StateSaver extends SavedStateRegistry.SavedStateProvider {
}
