/*
 * Node that hands every Reflector arriving in onEvent straight to the function given at
 * construction, with no filtering of its own.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class EventForwardingNode extends Iterator2 implements ReflectorConsumer {
    public final Function1 onEvent;

    public EventForwardingNode(final Function1 onEvent) {
        super();
        this.onEvent = onEvent;
    }

    @Override
    public final void onEvent(final Reflector reflector) {
        this.onEvent.invoke(reflector);
    }
}
