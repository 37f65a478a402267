/*
 * Equality step the compiler emits for a value-class field backed by a long (Color.equals).
 */
package unnamed;

public final class vs3 {
    private vs3() {
    }

    public static boolean a(long a, long b) {
        return a == b;
    }
}
