/*
 * Observer of a start/stop effect: on start it runs the effect (X, given the scope in p) and keeps
 * what it returns in q; on stop, or when the effect leaves, it runs that stop part once.
 */
package unnamed;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.compose.LifecycleStartStopEffectScope;
import androidx.lifecycle.compose.LifecycleStopOrDisposeEffectResult;
import kotlin.jvm.internal.Ref;

public final class xm1 implements LifecycleEventObserver {
    public LifecycleStartStopEffectScope p;
    public Ref.ObjectRef q;
    public q01 X;

    @Override
    public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_START) {
            q.element = X.h(p);
        } else if (event == Lifecycle.Event.ON_STOP) {
            stop();
        }
    }

    public final void stop() {
        Object stopPart = q.element;
        q.element = null;
        if (stopPart instanceof LifecycleStopOrDisposeEffectResult) {
            ((LifecycleStopOrDisposeEffectResult) stopPart).runStopOrDisposeEffect();
        }
    }
}
