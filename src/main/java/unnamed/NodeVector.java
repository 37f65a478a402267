/*
 * A growable array of layout nodes or modifier nodes (Compose's MutableVector): items holds the
 * elements, size how many are in use.
 */
package unnamed;

import java.util.Arrays;

public final class NodeVector {
    public Object[] items;
    public int size;

    public NodeVector(Object[] items) {
        this.items = items;
    }

    public void add(Object element) {
        if (size == items.length) {
            items = Arrays.copyOf(items, Math.max(16, size * 2));
        }
        items[size++] = element;
    }

    public Object removeLast() {
        Object element = items[--size];
        items[size] = null;
        return element;
    }

    public void clear() {
        Arrays.fill(items, 0, size, null);
        size = 0;
    }
}
