/*
 * Lifecycle listener whose kind byte picks one of three reactions to a Callback on the object held
 * in target. Kind 0 pushes the new target state to a SelectionRegistry and its anchors. Kind 1
 * counts resumes on a ResumeCounter. Any other kind tracks start and stop on a StartTracker.
 * target must hold the type that kind expects, or the cast fails.
 */
package unnamed;

import java.util.ArrayList;

public final class StateObserver implements ResultListener {
    public final byte kind;
    public Object target;

    public StateObserver(byte kind) {
        this.kind = kind;
    }

    @Override
    public final void deliver(LifecycleHolder owner, Callback source) {
        int i = 0;
        switch (this.kind) {
            case 0: {
                SelectionRegistry selector = (SelectionRegistry) this.target;
                // The registry always records the state, but its anchors are updated only once a
                // host is attached.
                selector.lifecycleState = source.targetState();
                if (selector.host != null) {
                    ArrayList list = CollectionUtils.toArrayList(selector.anchors);
                    int size = list.size();
                    while (i < size) {
                        Object o = list.get(i);
                        i++;
                        SelectionAnchor anchor = (SelectionAnchor) o;
                        AnchorHandle handle = anchor.handle;
                        // Each anchor's entry and handle both receive the state before update
                        // runs.
                        handle.entry.targetState = source.targetState();
                        handle.hostState = source.targetState();
                        handle.update();
                    }
                }
                return;
            }
            case 1: {
                ResumeCounter rotary = (ResumeCounter) this.target;
                // Only ON_RESUME increments the count; e.g. three resumes take it from 0 to 3.
                if (source == Callback.ON_RESUME) {
                    rotary.setCount(rotary.getCount() + 1);
                }
                return;
            }
            default: {
                StartTracker trackable = (StartTracker) this.target;
                if (source == Callback.ON_START) {
                    trackable.started = true;
                    return;
                } else if (source == Callback.ON_STOP) {
                    trackable.started = false;
                    return;
                }
                return;
            }
        }
    }
}
