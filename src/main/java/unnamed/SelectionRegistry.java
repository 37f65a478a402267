/*
 * A navigation host's lifecycle bookkeeping: the host lifecycle state last seen, the graph it
 * hosts (null until one is set) and the back-stack anchors whose entries follow that state.
 */
package unnamed;

import androidx.lifecycle.Lifecycle;

import java.util.ArrayList;

public final class SelectionRegistry {
    public Lifecycle.State lifecycleState = Lifecycle.State.INITIALIZED;
    public Object host;
    public final ArrayList anchors = new ArrayList();
}
