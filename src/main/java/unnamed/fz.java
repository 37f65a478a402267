/*
 * Lifecycle observers merged into one class; kind 1 runs the current handler (the Function0 held
 * by the State in X) whenever the lifecycle event in q happens.
 */
package unnamed;

import androidx.compose.runtime.State;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import kotlin.jvm.functions.Function0;

public final class fz implements LifecycleEventObserver {
    public final byte kind;
    public Object q;
    public Object X;

    public fz(byte kind) {
        this.kind = kind;
    }

    @Override
    public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        if (event == q) {
            ((Function0) ((State) X).getValue()).invoke();
        }
    }
}
