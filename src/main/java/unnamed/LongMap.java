/*
 * A map from long keys to objects kept as two parallel arrays sorted by key (androidx.collection's
 * LongSparseArray layout, with its fields open to the pointer code that searches them directly).
 * A removed entry's value becomes MapMarkers.deleted until the arrays are compacted.
 */
package unnamed;

import java.util.Arrays;

/**
 * Holds long keys ascending in keys[0..size), each value at the same index in values, found by
 * binary search. remove only marks a slot deleted; put reuses such a slot or compacts before
 * growing, so size includes marked slots.
 */
public final class LongMap {
    public long[] keys;
    public Object[] values;
    public int size;
    private boolean garbage;

    public LongMap() {
        this(10);
    }

    public LongMap(int initialCapacity) {
        // Capacity is at least 1, so the doubling in put never stays at zero.
        int capacity = Math.max(initialCapacity, 1);
        this.keys = new long[capacity];
        this.values = new Object[capacity];
    }

    public Object get(long key) {
        int index = Rings.binarySearch(size, key, keys);
        // A marked slot reads as absent, so get returns null for it.
        return index < 0 || values[index] == MapMarkers.deleted ? null : values[index];
    }

    public void put(long key, Object value) {
        int index = Rings.binarySearch(size, key, keys);
        if (index >= 0) {
            values[index] = value;
            return;
        }
        // Insertion point: a result of -3 becomes 2, the slot before which the key belongs.
        index = ~index;
        // A deleted slot at the insertion point takes the key without shifting; order stays
        // ascending.
        if (index < size && values[index] == MapMarkers.deleted) {
            keys[index] = key;
            values[index] = value;
            return;
        }
        // Compacting when full with garbage may free room before growing; the index is recomputed
        // since entries moved.
        if (garbage && size >= keys.length) {
            compact();
            index = ~Rings.binarySearch(size, key, keys);
        }
        if (size >= keys.length) {
            int capacity = keys.length * 2;
            keys = Arrays.copyOf(keys, capacity);
            values = Arrays.copyOf(values, capacity);
        }
        System.arraycopy(keys, index, keys, index + 1, size - index);
        System.arraycopy(values, index, values, index + 1, size - index);
        keys[index] = key;
        values[index] = value;
        size++;
    }

    public void remove(long key) {
        int index = Rings.binarySearch(size, key, keys);
        if (index >= 0 && values[index] != MapMarkers.deleted) {
            values[index] = MapMarkers.deleted;
            garbage = true;
        }
    }

    private void compact() {
        int kept = 0;
        for (int i = 0; i < size; i++) {
            if (values[i] != MapMarkers.deleted) {
                keys[kept] = keys[i];
                values[kept] = values[i];
                kept++;
            }
        }
        // Nulls the freed tail.
        for (int i = kept; i < size; i++) {
            values[i] = null;
        }
        size = kept;
        garbage = false;
    }
}
