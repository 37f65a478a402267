/*
 * Array helpers: D0 joins two byte arrays, the first one first; M0 setOf(vararg); x0 firstOrNull;
 * w0 the non-null elements as an ArrayList.
 */
package unnamed;

import kotlin.collections.ArraysKt;

public final class fj {
    private fj() {
    }

    public static <T> java.util.ArrayList<T> w0(T[] items) {
        return ArraysKt.filterNotNullTo(items, new java.util.ArrayList<T>());
    }

    public static byte[] D0(byte[] first, byte[] second) {
        return ArraysKt.plus(first, second);
    }

    /** setOf(vararg): the elements as a set, in order. */
    public static <T> java.util.Set<T> M0(T[] elements) {
        return ArraysKt.toSet(elements);
    }

    /** The first element, or null for an empty array. */
    public static <T> T x0(T[] elements) {
        return ArraysKt.firstOrNull(elements);
    }
}
