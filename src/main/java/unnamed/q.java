/*
 * Throw helpers the compiled code calls for a broken internal state: n fails with the message, u
 * fails as an empty collection's first()/min() does (NoSuchElementException).
 */
package unnamed;

public final class q {
    private q() {
    }

    public static void u() {
        throw new java.util.NoSuchElementException();
    }

    /** A when over an enum that met none of its branches. */
    public static void r() {
        throw new kotlin.NoWhenBranchMatchedException();
    }

    public static void n(String message) {
        throw new IllegalStateException(message);
    }
}
