/*
 * Library-internal entry of a linked map the app's copies walk (arch-core SafeIterableMap.Entry):
 * its previous and next entries.
 */
package unnamed;

public class ListNode {
    public ListNode previous;
    public ListNode next;
}
