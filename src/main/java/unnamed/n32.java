/*
 * A navigation controller: its graph, the current destination, the lifecycle owner it follows and
 * the observer it keeps registered there.
 */
package unnamed;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

public final class n32 {
    public z32 graph;
    public v32 current;
    public LifecycleOwner n;
    public final ObserverLambda r;
    public Lifecycle.State hostState = Lifecycle.State.INITIALIZED;

    public n32() {
        r = new ObserverLambda((byte) 0);
        r.target = this;
    }

    public final z32 h() {
        return graph;
    }

    public final v32 g() {
        return current;
    }
}
