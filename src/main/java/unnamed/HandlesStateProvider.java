/*
 * Saves and restores state for a set of named handles. performRestore merges state consumed from
 * the registry into savedState once. saveState builds a Bundle from savedState plus each handle's
 * own saved bundle, then clears restored, so the next performRestore merges again.
 */
package unnamed;

import android.os.Bundle;

import java.util.Arrays;
import java.util.Map;
import java.util.Set;

public final class HandlesStateProvider implements StateSaver {
    public ComponentState registry;
    public Bundle savedState;
    public boolean restored;
    public LazyHolder providerHolder;


    @Override
    public final Bundle saveState() {
        Bundle absolutePaths = ResultFactory.createBundle(Arrays.copyOf(new MessageResult[0], 0));
        Bundle finalState = this.savedState;
        if (finalState != null) {
            absolutePaths.putAll(finalState);
        }
        // Handle bundles are added after savedState, so a handle name that is also a savedState
        // key replaces the earlier entry; empty bundles are left out.
        for (Map.Entry it : (Set<Map.Entry>) ((HandlesState) providerHolder.getValue()).handles.entrySet()) {
            String name = (String) it.getKey();
            Bundle resolvedUri = ((StateProvider) ((HandleEntry) it.getValue()).handle.stateProvider).saveState();
            if (!resolvedUri.isEmpty()) {
                name.getClass();
                absolutePaths.putBundle(name, resolvedUri);
            }
        }
        restored = false;
        return absolutePaths;
    }

    public final void performRestore() {
        if (!restored) {
            Bundle key = this.registry.consumeState("androidx.lifecycle.internal.SavedStateHandlesProvider");
            Bundle obtainMessage = ResultFactory.createBundle(Arrays.copyOf(new MessageResult[0], 0));
            Bundle resultLabel = this.savedState;
            if (resultLabel != null) {
                obtainMessage.putAll(resultLabel);
            }
            if (key != null) {
                // Registry state is added last, so its keys override those already in savedState.
                obtainMessage.putAll(key);
            }
            this.savedState = obtainMessage;
            restored = true;
            HandlesState generatedToken = (HandlesState) this.providerHolder.getValue();
        }
    }
}
