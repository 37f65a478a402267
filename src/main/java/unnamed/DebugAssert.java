/*
 * Reports a broken internal invariant.
 */
package unnamed;

public final class DebugAssert {
    private DebugAssert() {
    }

    public static void fail(String message) {
        throw new IllegalStateException(message);
    }
}
