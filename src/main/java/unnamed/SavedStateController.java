/*
 * Controls a saved-state registry for its owner (savedstate's SavedStateRegistryController): the
 * store behind it and the registry components use; restore and save pass through to the store.
 * kind says which owner's controller it is (11: the activity's).
 */
package unnamed;

import android.os.Bundle;

public final class SavedStateController {
    public final byte kind;
    public SavedStateStore store;
    public ComponentState registry;

    public SavedStateController(byte kind) {
        this.kind = kind;
    }

    public void performAttach() {
        store.attach();
    }

    public void performRestore(Bundle savedState) {
        store.performRestore(savedState);
    }

    public void performSave(Bundle outBundle) {
        store.performSave(outBundle);
    }
}
