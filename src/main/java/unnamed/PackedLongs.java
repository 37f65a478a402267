/*
 * Equality of two packed value-class longs (the compiler's equals-impl0), written as the
 * comparison it performs.
 */
package unnamed;

public final class PackedLongs {
    private PackedLongs() {
    }

    public static boolean isEqual(long a, long b) {
        return a == b;
    }
}
