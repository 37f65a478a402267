/*
 * Library-internal iterator that the map tells when an entry is removed during a walk (arch-core
 * SafeIterableMap.SupportRemove).
 */
package unnamed;

public abstract class NodeIteratorBase {
    public abstract void onNodeRemoved(ListNode node);
}
