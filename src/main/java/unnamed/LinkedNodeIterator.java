/*
 * Walks a NodeList from its head and keeps going when the current node is removed mid-walk.
 */
package unnamed;

import java.util.Iterator;

public final class LinkedNodeIterator extends NodeIteratorBase implements Iterator {
    public boolean atHead;
    public NodeList list;
    public ListNode current;

    @Override
    public final void onNodeRemoved(ListNode node) {
        ListNode listNode = this.current;
        // Stepping back to the removed node's predecessor makes the next call read that
        // predecessor's next link; with no predecessor, iteration restarts at the head.
        if (node == listNode) {
            listNode = listNode.previous;
            this.current = listNode;
            this.atHead = listNode == null;
        }
    }

    @Override
    public final boolean hasNext() {
        if (this.atHead) {
            return this.list.head != null;
        }
        ListNode listNode = this.current;
        return listNode != null && listNode.next != null;
    }

    @Override
    public final Object next() {
        if (this.atHead) {
            this.atHead = false;
            ListNode listNode = this.list.head;
            this.current = listNode;
            return listNode;
        }
        ListNode listNode2 = this.current;
        ListNode listNode3 = listNode2 != null ? listNode2.next : null;
        // Past the end this returns null rather than throwing.
        this.current = listNode3;
        return listNode3;
    }
}
