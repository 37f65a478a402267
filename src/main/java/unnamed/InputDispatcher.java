/*
 * Routes back gestures from input sources to registered handlers. Handlers registered last come
 * first; findHandler picks the first enabled one of a priority (-1: any). phase is 0 while idle
 * and -1 while a gesture runs (with currentHandler and currentInput); stateFlow, set by the
 * owner, publishes the gesture state.
 */
package unnamed;

import java.util.ArrayDeque;
import java.util.LinkedHashMap;
import java.util.Map;

public final class InputDispatcher {
    public final ArrayDeque<InputHandler> handlers = new ArrayDeque<>();
    /** Connected sources with the priority they feed (-1: any). */
    public final Map<InputSource, Integer> inputs = new LinkedHashMap<>();
    /** The hub each source was connected through. */
    public final Map<InputSource, DataHub> owners = new LinkedHashMap<>();
    public int phase;
    public InputHandler currentHandler;
    public InputSource currentInput;
    public MutableStateFlowImpl stateFlow;
    public boolean hasEnabledHandlers;

    /** Recomputes whether any handler is enabled and tells the sources when that changed. */
    public void refreshEnabled() {
        boolean any = false;
        for (InputHandler handler : handlers) {
            if (handler.enabled) {
                any = true;
                break;
            }
        }
        if (any != hasEnabledHandlers) {
            hasEnabledHandlers = any;
            for (InputSource source : inputs.keySet()) {
                source.onEnabledChanged(any);
            }
        }
    }

    /** Connects a source (through the hub that enqueued it) and tells it the current state. */
    public void addInput(DataHub hub, InputSource source, int priority) {
        inputs.put(source, priority);
        owners.put(source, hub);
        source.onEnabledChanged(hasEnabledHandlers);
    }

    public InputHandler findHandler(int priority) {
        for (InputHandler handler : handlers) {
            if (handler.enabled && (priority == -1 || handler.priority == priority)) {
                return handler;
            }
        }
        return null;
    }
}
