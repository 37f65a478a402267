/*
 * Lifecycle observers merged into one class. Kind 0 keeps a navigation controller (target) in step
 * with its host's lifecycle state; kind 1 counts resumes in a MutableIntState (target), so a screen
 * re-checks what may have changed while it was away.
 */
package unnamed;

import androidx.compose.runtime.MutableIntState;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

public final class ObserverLambda implements LifecycleEventObserver {
    public final byte kind;
    public Object target;

    public ObserverLambda(byte kind) {
        this.kind = kind;
    }

    @Override
    public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        switch (kind) {
            case 0:
                ((n32) target).hostState = event.getTargetState();
                break;
            case 1:
                if (event == Lifecycle.Event.ON_RESUME) {
                    MutableIntState counter = (MutableIntState) target;
                    counter.setIntValue(counter.getIntValue() + 1);
                }
                break;
            default:
                throw new IllegalStateException("ObserverLambda kind " + kind + " has no body");
        }
    }
}
