/*
 * Two library helpers under one name: the ML-KEM transform's twiddle factors (zetas[i] is
 * 2^16 * 17^brv7(i) mod 3329, computed once) and androidx.collection's binary
 * search over a sorted key array.
 */
package unnamed;

import androidx.collection.internal.ContainerHelpersKt;

public final class Rings {
    private Rings() {
    }

    private static final int Q = 3329;

    public static final short[] zetas = new short[128];

    static {
        int mont = (1 << 16) % Q;
        for (int i = 0; i < 128; i++) {
            int exponent = Integer.reverse(i) >>> 25;
            int value = 1;
            for (int e = 0; e < exponent; e++) {
                value = value * 17 % Q;
            }
            value = value * mont % Q;
            zetas[i] = (short) value;
        }
    }

    /** Index of key among the first size keys, or the bitwise complement of its insertion point. */
    public static int binarySearch(int size, long key, long[] keys) {
        return ContainerHelpersKt.binarySearch(keys, size, key);
    }
}
