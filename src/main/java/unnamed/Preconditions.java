/*
 * Throw helpers the compiler split out of argument and state checks in BouncyCastle, Lifecycle,
 * Navigation and protobuf code. Every member throws; none returns normally.
 */
package unnamed;

import org.bouncycastle.openpgp.PGPException;

public final class Preconditions {
    private Preconditions() {
    }

    public static void fail(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void illegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void check(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void checkState(String message) {
        throw new IllegalArgumentException(message);
    }

    // OpenPGP decoding errors ("encoded length out of range", "bad padding found in session data").
    public static void checkArgument(String message) throws KeyException {
        throw new KeyException(message);
    }

    public static void failWithCode(int code, String prefix) {
        throw new IllegalArgumentException(prefix + code);
    }

    public static void failWith(Object value, String prefix) {
        throw new IllegalStateException(prefix + value);
    }

    public static void reportError(String prefix, Object type, Throwable cause) {
        throw new RuntimeException(prefix + type, cause);
    }
}
