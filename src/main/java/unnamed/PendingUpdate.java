/*
 * An update delivered to an EventSink that applies itself.
 */
package unnamed;

public interface PendingUpdate {
    void apply();
}
