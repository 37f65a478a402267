/*
 * Told about each item an EventSink receives.
 */
package unnamed;

public interface SinkListener {
    void dispatch(SinkItem item);
}
