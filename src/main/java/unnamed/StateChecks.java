/*
 * The IllegalArgumentException step of Compose's require() on lazy-layout item state.
 */
package unnamed;

public final class StateChecks {
    private StateChecks() {
    }

    public static void fail(String message) {
        throw new IllegalArgumentException(message);
    }
}
