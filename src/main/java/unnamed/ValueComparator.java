/*
 * Equality step the compiler emits for a value-class field backed by a long (Color.equals).
 */
package unnamed;

public final class ValueComparator {
    private ValueComparator() {
    }

    public static boolean equalLongs(long a, long b) {
        return a == b;
    }
}
