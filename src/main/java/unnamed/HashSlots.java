/*
 * An insertion-ordered hash set of slot ids: the elements by index and, per index, a link word
 * whose bits 31 to 61 give the next index in insertion order (Integer.MAX_VALUE ends the chain);
 * head is the first index. EMPTY_GROUP is the metadata of an empty table.
 */
package unnamed;

import java.util.Arrays;

public final class HashSlots {
    public static final long[] EMPTY_GROUP = {-9187201950435737345L, -1L};

    public Object[] elements = new Object[0];
    public long[] links = new long[0];
    public int head = Integer.MAX_VALUE;
    private int tail = Integer.MAX_VALUE;
    private int size;

    public boolean add(Object element) {
        if (indexOf(element) >= 0) {
            return false;
        }
        if (size == elements.length) {
            int capacity = Math.max(8, size * 2);
            elements = Arrays.copyOf(elements, capacity);
            links = Arrays.copyOf(links, capacity);
        }
        int index = size++;
        elements[index] = element;
        links[index] = (long) Integer.MAX_VALUE << 31 | (tail & 0x7FFFFFFFL);
        if (tail != Integer.MAX_VALUE) {
            links[tail] = (links[tail] & 0x7FFFFFFFL) | (long) index << 31;
        } else {
            head = index;
        }
        tail = index;
        return true;
    }

    public int indexOf(Object element) {
        for (int i = head; i != Integer.MAX_VALUE; i = (int) (links[i] >> 31 & 0x7FFFFFFFL)) {
            if (java.util.Objects.equals(elements[i], element)) {
                return i;
            }
        }
        return -1;
    }

    public boolean remove(Object element) {
        int index = indexOf(element);
        if (index < 0) {
            return false;
        }
        int previous = (int) (links[index] & 0x7FFFFFFFL);
        int next = (int) (links[index] >> 31 & 0x7FFFFFFFL);
        if (previous != Integer.MAX_VALUE) {
            links[previous] = (links[previous] & 0x7FFFFFFFL) | (long) next << 31;
        } else {
            head = next;
        }
        if (next != Integer.MAX_VALUE) {
            links[next] = (links[next] & ~0x7FFFFFFFL) | previous;
        } else {
            tail = previous;
        }
        elements[index] = null;
        return true;
    }
}
