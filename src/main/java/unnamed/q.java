/*
 * Throw helper the compiled code calls for a broken internal state: n fails with the message.
 */
package unnamed;

public final class q {
    private q() {
    }

    public static void n(String message) {
        throw new IllegalStateException(message);
    }
}
