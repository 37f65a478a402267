/*
 * Throw helper the compiler split out of require checks: throws an IllegalArgumentException with
 * the given message.
 */
package unnamed;

public final class Requirements {
    private Requirements() {
    }

    public static void fail(String message) {
        throw new IllegalArgumentException(message);
    }
}
