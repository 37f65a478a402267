/*
 * Holds a scope handle together with a mutable count and payload value.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImpl;

public final class Slot {
    public final RecomposeScopeImpl handle;
    public int count;
    public Object payload;

    public Slot(RecomposeScopeImpl handle, int count, Object payload) {
        this.handle = handle;
        this.count = count;
        this.payload = payload;
    }
}
