/*
 * Drives a back-stack entry's lifecycle: the entry may go up to its own target state but never
 * past the host's state; update moves the entry's lifecycle registry to the lower of the two.
 */
package unnamed;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;

public final class AnchorHandle {
    public EntryState entry;
    public Lifecycle.State hostState = Lifecycle.State.CREATED;
    public LifecycleRegistry registry;

    public void update() {
        Lifecycle.State target = entry.targetState;
        registry.setCurrentState(hostState.compareTo(target) < 0 ? hostState : target);
    }
}
