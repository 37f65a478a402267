/*
 * Lifecycle event listener whose behaviour is chosen by kind; target and delegate hold different
 * types for each kind. Kind 0 forwards start, resume and stop to a callbacks object, then passes
 * every event on to an optional full observer. Kind 1 acts only on ON_START, and kind 2 maps start
 * and stop to an active flag and releases on destroy. Any other kind fans events out through an
 * EventDispatcher's handler map.
 */
package unnamed;

import java.util.HashMap;
import java.util.List;

public final class LifecycleObserver implements ResultListener {

    public final byte kind;
    /**
     * Typed as Object and cast per kind, so storing the wrong type causes a ClassCastException
     * when the first event arrives.
     */
    public Object delegate;
    public Object target;

    public LifecycleObserver(byte kind) {
        this.kind = kind;
    }

    @Override
    public final void deliver(LifecycleOwner source, Callback event) {
        switch (kind) {
            case 0:
                LifecycleCallbacks callbacks = (LifecycleCallbacks) target;
                switch (event) {
                    // CREATE, PAUSE and DESTROY trigger no callback but still reach the delegate
                    // below.
                    case ON_CREATE:
                    case ON_PAUSE:
                        break;
                    case ON_START:
                        callbacks.onStart(source);
                        break;
                    case ON_DESTROY:
                        break;
                    case ON_RESUME:
                        callbacks.onResume(source);
                        break;
                    case ON_STOP:
                        callbacks.onStop(source);
                        break;
                    case ON_ANY:
                        // ON_ANY returns here without reaching the delegate.
                        Preconditions.fail("ON_ANY must not been send by anybody");
                        return;
                    default:
                        Unreachable.fail();
                        return;
                }
                ResultListener fullObserver = (ResultListener) delegate;
                if (fullObserver != null) {
                    fullObserver.deliver(source, event);
                    return;
                }
                return;
            case 1:
                if (event == Callback.ON_START) {
                    ((Context2) target).addObserver(this);
                    ((ComponentState) delegate).enableSavedStateHandles();
                    return;
                }
                return;
            case 2:
                LifecycleTarget lifecycleTarget = (LifecycleTarget) target;
                switch (event) {
                    case ON_START:
                        lifecycleTarget.setActive(true);
                        return;
                    case ON_STOP:
                        lifecycleTarget.setActive(false);
                        return;
                    case ON_DESTROY:
                        // The target is released before this observer is handed to the delegate's
                        // addObserver.
                        lifecycleTarget.release();
                        ((Context2) delegate).addObserver(this);
                        return;
                    default:
                        return;
                }
            default:
                EventDispatcher dispatcher = (EventDispatcher) delegate;
                EventTarget eventTarget = (EventTarget) target;
                HashMap map = dispatcher.handlers;
                // Handlers for the specific event run before those registered under ON_ANY.
                EventDispatcher.dispatch((List) map.get(event), source, event, eventTarget);
                EventDispatcher.dispatch((List) map.get(Callback.ON_ANY), source, event, eventTarget);
                return;
        }
    }
}
