/*
 * What a DisposableEffect leaves behind, merged into one class; kind selects what dispose undoes.
 * Kind 1 takes the alert in d out of the list in b; kind 2 stops the start/stop effect of the
 * observer in c (running its stop part if it started) and removes it from the lifecycle of the owner
 * in b; kind 3 saves the state of the key in c (registry d) into the holder in b and forgets it.
 */
package unnamed;

import androidx.compose.runtime.DisposableEffectResult;
import androidx.lifecycle.LifecycleOwner;
import java.util.List;

public final class vd implements DisposableEffectResult {
    public final byte kind;
    public Object b;
    public Object c;
    public Object d;

    public vd(byte kind) {
        this.kind = kind;
    }

    @Override
    public final void dispose() {
        switch (kind) {
            case 1:
                ((List) b).remove(d);
                break;
            case 2: {
                xm1 observer = (xm1) c;
                observer.stop();
                ((LifecycleOwner) b).getLifecycle().removeObserver(observer);
                break;
            }
            case 3: {
                py2 holder = (py2) b;
                ((vy2) d).saveTo(holder.p, c);
                holder.q.remove(c);
                break;
            }
            default:
                throw new IllegalStateException("vd kind " + kind + " has no body");
        }
    }
}
