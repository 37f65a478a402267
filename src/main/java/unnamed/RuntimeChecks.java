/*
 * Throw helper for runtime state errors (Kotlin's error(message)), under the name the callers use.
 */
package unnamed;

public final class RuntimeChecks {
    private RuntimeChecks() {
    }

    public static void error(String message) {
        throw new IllegalStateException(message);
    }
}
