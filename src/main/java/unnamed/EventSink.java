/*
 * Receives a stream of events: items (kept in itemSet, created on the first one, and passed to
 * the listener), actions (run against the sink) and pending updates (applied).
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class EventSink {
    public ItemSet itemSet;
    public final SinkListener listener;

    public EventSink(SinkListener listener) {
        this.listener = listener;
    }

    /** Runs an action event with this sink as its argument. */
    public void handleEvent(Function1 action) {
        action.invoke(this);
    }
}
