/*
 * Throw helpers the compiler split out of require-style checks: each throws an
 * IllegalArgumentException with the given message.
 */
package unnamed;

public final class ArgumentErrors {
    private ArgumentErrors() {
    }

    public static void raise(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void fail(String message) {
        throw new IllegalArgumentException(message);
    }
}
