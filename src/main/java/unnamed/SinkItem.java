/*
 * An item event delivered to an EventSink: the sink keeps it in its item set and passes it to
 * its listener.
 */
package unnamed;

public final class SinkItem {
    public final Object value;

    public SinkItem(Object value) {
        this.value = value;
    }
}
