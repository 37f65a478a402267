/*
 * Lifecycle listener whose kind byte picks one of three reactions to a Callback on the object held
 * in target. Kind 0 pushes the new target state to a SelectionRegistry and its anchors. Kind 1
 * counts resumes on a ResumeCounter. Any other kind tracks start and stop on a StartTracker.
 * target must hold the type that kind expects, or the cast fails.
 */
package unnamed;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import java.util.ArrayList;

public final class StateObserver implements ResultListener {
    public final byte kind;
    public Object target;

    public StateObserver(byte kind) {
        this.kind = kind;
    }

    @Override
    public final void deliver(LifecycleOwner owner, Lifecycle.Event source) {
        int i = 0;
        switch (this.kind) {
            case 0: {
                SelectionRegistry selector = (SelectionRegistry) this.target;
                // The registry always records the state, but its anchors are updated only once a
                // host is attached.
                selector.lifecycleState = source.getTargetState();
                if (selector.host != null) {
                    ArrayList list = CollectionUtils.toArrayList(selector.anchors);
                    int size = list.size();
                    while (i < size) {
                        Object o = list.get(i);
                        i++;
                        BackStackAnchor anchor = (BackStackAnchor) o;
                        AnchorHandle handle = anchor.handle;
                        // Each anchor's entry and handle both receive the state before update
                        // runs.
                        handle.entry.targetState = source.getTargetState();
                        handle.hostState = source.getTargetState();
                        handle.update();
                    }
                }
                return;
            }
            case 1: {
                ResumeCounter rotary = (ResumeCounter) this.target;
                // Only ON_RESUME increments the count; e.g. three resumes take it from 0 to 3.
                if (source == Lifecycle.Event.ON_RESUME) {
                    rotary.setCount(rotary.getCount() + 1);
                }
                return;
            }
            default: {
                StartTracker trackable = (StartTracker) this.target;
                if (source == Lifecycle.Event.ON_START) {
                    trackable.started = true;
                    return;
                } else if (source == Lifecycle.Event.ON_STOP) {
                    trackable.started = false;
                    return;
                }
                return;
            }
        }
    }
}
