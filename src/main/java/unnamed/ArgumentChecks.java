/*
 * The argument check BouncyCastle's key classes make, under the name the callers use: it throws
 * IllegalArgumentException with the message.
 */
package unnamed;

public final class ArgumentChecks {
    private ArgumentChecks() {
    }

    public static void invalid(String message) {
        throw new IllegalArgumentException(message);
    }
}
