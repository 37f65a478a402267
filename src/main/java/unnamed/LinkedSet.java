/*
 * Keeps an insertion-ordered set as a doubly linked list stored in a NodeMap. Each element maps to
 * a Node of its prev and next neighbours, and SecureMailUtils.SENTINEL marks a missing one. Links
 * change by putting new Node values, not by editing existing nodes. The set starts from a
 * Snapshot, and snapshotOf turns its current state back into one.
 */
package unnamed;

import java.lang.invoke.VarHandle;
import java.util.Collection;
import java.util.Iterator;

public final class LinkedSet extends BaseCollection implements Collection, ObjectSet {

    public final NodeMap map;
    public Snapshot origin;

    public Object head;
    public Object tail;

    public LinkedSet(final Snapshot origin) {
        super(0);

        this.origin = origin;

        this.head = origin.head;
        this.tail = origin.tail;

        this.map = origin.handle.copy();
    }

    @Override
    public int getCount() {
        return map.size;
    }

    @Override
    public boolean add(final Object value) {
        NodeMap m = map;

        // Duplicates return false before any link changes, so order stays as first inserted.
        if (m.containsKey(value)) return false;

        if (isEmpty()) {
            // First element — it becomes both head and tail.
            head = value;
            tail = value;
            m.put(value, new Node());
            return true;
        }

        // Existing list: the current tail is relinked to point at the new element.
        Object tailRef = tail;
        Node tailNode = (Node) m.get(tailRef);
        // The old tail keeps its prev and gains value as next: with a→b, adding c rewrites b to
        // (a, c) and stores c after it.
        m.put(tailRef, new Node(tailNode.prev, value));

        // New node linked to the previous tail (which is now in the interior)
        // and marked as the new tail.
        m.put(value, new Node(tailRef));
        tail = value;

        return true;
    }

    @Override
    public boolean remove(final Object value) {
        NodeMap m = map;

        Node victim = (Node) m.remove(value);
        if (victim == null) return false;

        // Removing the only element finds both neighbours SENTINEL, so head and tail both become
        // SENTINEL.
        Object previous = victim.prev;
        Object next = victim.next;

        // Relink predecessor's next (or update head).
        if (previous != SecureMailUtils.SENTINEL) {
            Node prevNode = (Node) m.get(previous);
            m.put(previous, new Node(prevNode.prev, next));
        } else {
            head = next;
        }

        // Relink successor's prev (or update tail).
        if (next != SecureMailUtils.SENTINEL) {
            Node nextNode = (Node) m.get(next);
            m.put(next, new Node(previous, nextNode.next));
        } else {
            tail = previous;
        }

        return true;
    }

    @Override
    public void clear() {
        map.clear();
        head = SecureMailUtils.SENTINEL;
        tail = SecureMailUtils.SENTINEL;
    }

    @Override
    public boolean contains(final Object value) {
        return map.containsKey(value);
    }

    @Override
    public Iterator iterator() {
        Object start = head;
        NodeMap m = map;

        MapValueIterator iter = new MapValueIterator(m, start);
        iter.map = this;
        // Records the map's modCount as of creation; the fence orders these stores before the
        // iterator is returned.
        iter.expectedModCount = m.modCount;
        VarHandle.storeStoreFence();
        return iter;
    }

    public Snapshot snapshotOf() {
        MapHandle l = map.handle();
        Snapshot r = origin;
        // If map.handle() returns the same object as the cached snapshot's handle, that snapshot
        // is reused; otherwise a new Snapshot of head, tail and handle is cached.
        if (l != r.handle) {
            r = new Snapshot(head, tail, l);
        }
        origin = r;
        return r;
    }

}
