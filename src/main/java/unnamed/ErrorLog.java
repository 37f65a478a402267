/*
 * Throw helpers the compiler split out of library code: Kotlin's exhaustive-when failure, state,
 * null and concurrent-modification checks. Every member throws; none returns normally.
 */
package unnamed;

import java.util.ConcurrentModificationException;

import kotlin.NoWhenBranchMatchedException;

public final class ErrorLog {
    private ErrorLog() {
    }

    // Exhaustive `when` over an enum reached an unknown constant.
    public static void report() {
        throw new NoWhenBranchMatchedException();
    }

    public static void fail() {
        throw new NoWhenBranchMatchedException();
    }

    public static void unreachable() {
        throw new NoWhenBranchMatchedException();
    }

    public static void logUnknown() {
        throw new NoWhenBranchMatchedException();
    }

    public static void logUnreachable() {
        throw new NoWhenBranchMatchedException();
    }

    // State checks (BouncyCastle generators, S2K encoding, wrap engines, EC multipliers, Compose).
    public static void logError(String message) {
        throw new IllegalStateException(message);
    }

    public static void n(String message) {
        throw new IllegalStateException(message);
    }

    public static void reportError(String message) {
        throw new IllegalStateException(message);
    }

    public static void illegalState(String message) {
        throw new IllegalStateException(message);
    }

    // BouncyCastle's null checks ("'random' cannot be null").
    public static void logWarning(String message) {
        throw new NullPointerException(message);
    }

    // Mutable-iterator checks of the persistent collections.
    public static void d() {
        throw new ConcurrentModificationException();
    }

    public static void o() {
        throw new IllegalStateException();
    }
}
