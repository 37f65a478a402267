/*
 * Library-internal linked map the app's copies walk (arch-core SafeIterableMap): its first entry.
 */
package unnamed;

public class NodeList {
    public ListNode head;
}
