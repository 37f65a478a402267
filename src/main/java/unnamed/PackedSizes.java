/*
 * Equality of two packed sizes (IntSize's equals-impl0), written as the comparison it performs.
 */
package unnamed;

public final class PackedSizes {
    private PackedSizes() {
    }

    public static boolean equalsPacked(long a, long b) {
        return a == b;
    }
}
