/*
 * An immutable map from thread ids to values, kept sorted by id; plus returns a copy with one more
 * entry.
 */
package unnamed;

import java.util.Arrays;

/**
 * keys must stay sorted ascending for binarySearch, and values[i] belongs to keys[i].
 */
public final class ScopedStorage {
    public final long[] keys;
    public final Object[] values;

    public ScopedStorage(long[] keys, Object[] values) {
        this.keys = keys;
        this.values = values;
    }

    /**
     * Gives the index of key, or -(insertion point)-1 when it is absent.
     */
    public int indexOf(long key) {
        return Arrays.binarySearch(keys, key);
    }

    public ScopedStorage plus(long key, Object value) {
        // For an absent key, binarySearch gives -(insert)-1. Example: keys {3, 9} and key 5 give
        // -2, so insert is 1 and the keys become {3, 5, 9}. A present key gives a negative insert,
        // and arraycopy then throws.
        int insert = -(Arrays.binarySearch(keys, key) + 1);
        long[] newKeys = new long[keys.length + 1];
        Object[] newValues = new Object[values.length + 1];
        System.arraycopy(keys, 0, newKeys, 0, insert);
        System.arraycopy(values, 0, newValues, 0, insert);
        newKeys[insert] = key;
        newValues[insert] = value;
        System.arraycopy(keys, insert, newKeys, insert + 1, keys.length - insert);
        System.arraycopy(values, insert, newValues, insert + 1, values.length - insert);
        return new ScopedStorage(newKeys, newValues);
    }
}
