/*
 * What a DisposableEffect leaves behind; kind selects what dispose undoes. Kind 6 stops first's
 * current kl from telling the listener in second, kind 7 removes the observer in second from the
 * lifecycle of the owner in first, kind 8 removes the observer in second from the kl in first.
 */
package unnamed;

import androidx.compose.runtime.DisposableEffectResult;
import androidx.compose.runtime.State;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

public final class DisposeHandle implements DisposableEffectResult {
    public final byte kind;
    public Object first;
    public Object second;

    public DisposeHandle(byte kind) {
        this.kind = kind;
    }

    @Override
    public final void dispose() {
        switch (kind) {
            case 6: {
                Object source = ((State) first).getValue();
                if (source instanceof kl) {
                    ((kl) source).b(second);
                }
                break;
            }
            case 7:
                ((LifecycleOwner) first).getLifecycle().removeObserver((LifecycleObserver) second);
                break;
            case 8:
                ((kl) first).b(second);
                break;
            default:
                throw new IllegalStateException("DisposeHandle kind " + kind + " has no body");
        }
    }
}
