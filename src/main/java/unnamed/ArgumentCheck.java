/*
 * Throw helper the compiler split out of argument checks (as in BouncyCastle's MPInteger): it
 * always throws IllegalArgumentException with the given message.
 */
package unnamed;

public final class ArgumentCheck {
    private ArgumentCheck() {
    }

    public static void fail(String message) {
        throw new IllegalArgumentException(message);
    }
}
