/*
 * Equality of two packed Compose colour values (Color's equals-impl0, which compares the packed
 * longs).
 */
package unnamed;

public final class LongValues {
    private LongValues() {
    }

    public static boolean same(long a, long b) {
        return a == b;
    }
}
