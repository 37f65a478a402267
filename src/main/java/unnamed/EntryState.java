/*
 * The lifecycle state a back-stack entry is allowed to reach by itself.
 */
package unnamed;

import androidx.lifecycle.Lifecycle;

public final class EntryState {
    public Lifecycle.State targetState = Lifecycle.State.RESUMED;
}
