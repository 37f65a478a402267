/*
 * What a lifecycle event effect leaves behind (kind 5): removes the observer in c from the
 * lifecycle of the owner in b.
 */
package unnamed;

import androidx.compose.runtime.DisposableEffectResult;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

public final class pl implements DisposableEffectResult {
    public final byte kind;
    public Object b;
    public Object c;

    public pl(byte kind) {
        this.kind = kind;
    }

    @Override
    public final void dispose() {
        ((LifecycleOwner) b).getLifecycle().removeObserver((LifecycleObserver) c);
    }
}
