/*
 * AndroidX collection's hash-table sizing helpers and empty metadata group, under the names the
 * callers use.
 */
package unnamed;

import androidx.collection.ScatterMapKt;

public final class HashTables {
    private HashTables() {
    }

    public static final long[] EMPTY_METADATA = ScatterMapKt.EmptyGroup;

    public static int capacityFor(int capacity) {
        return ScatterMapKt.unloadedCapacity(capacity);
    }

    public static int roundCapacity(int capacity) {
        return ScatterMapKt.normalizeCapacity(capacity);
    }
}
