/*
 * The IllegalStateException step of Compose text's check() on style values.
 */
package unnamed;

public final class Logging {
    private Logging() {
    }

    public static void warn(String message) {
        throw new IllegalStateException(message);
    }
}
