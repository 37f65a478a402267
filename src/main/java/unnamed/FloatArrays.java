/*
 * Supplies one shared zero-length float array, EMPTY_FLOATS, for callers that need an empty
 * float[].
 */
package unnamed;

import java.util.Arrays;

public abstract class FloatArrays {
    public static final float[] EMPTY_FLOATS;

    static {
        // Lays out an empty hash table; only the empty array below is kept.
        long[] metadata = HashTables.EMPTY_METADATA;
        int requested = HashTables.capacityFor(0);
        int capacity;
        if (requested > 0) {
            capacity = Math.max(7, HashTables.roundCapacity(requested));
        } else {
            capacity = 0;
        }
        if (capacity != 0) {
            // Example: capacity 7 gives (7 + 15) & ~7 = 16, so 2 words; the next lines set all
            // bits of byte 7 of word 0, using shift 56.
            int words = (capacity + 15 & ~7) >> 3;
            metadata = new long[words];
            Arrays.fill(metadata, 0, words, -9187201950435737472L);
        }
        int index = capacity >> 3;
        int shift = (capacity & 7) << 3;
        long word = metadata[index];
        long mask = 255L << shift;
        metadata[index] = word & ~mask | mask;
        float[] values = new float[capacity];
        EMPTY_FLOATS = new float[0];
    }
}
