/*
 * Throw and failure helpers the compilers split out: Kotlin's Result failure wrapper, the
 * exceptions for an unmatched when and an unreachable Nothing call, and the outlined
 * require/check/throw steps of library code.
 */
package unnamed;

import java.io.IOException;
import kotlin.KotlinNothingValueException;
import kotlin.NoWhenBranchMatchedException;
import kotlin.ResultKt;

public final class Failures {
    private Failures() {
    }

    /** Result.failure(th) as stored in a Result slot. */
    public static Object of(Throwable th) {
        return ResultKt.createFailure(th);
    }

    public static Object wrap(Throwable th) {
        return ResultKt.createFailure(th);
    }

    public static void illegalState(String message) {
        throw new IllegalStateException(message);
    }

    public static void nothingReached() {
        throw new KotlinNothingValueException();
    }

    /** A value of type Nothing was reached (an element of a list that can hold none). */
    public static void failUnexpected() {
        throw new KotlinNothingValueException();
    }

    public static void unmatchedBranch() {
        throw new NoWhenBranchMatchedException();
    }

    public static void unreachable() {
        throw new NoWhenBranchMatchedException();
    }

    public static void fail(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void failArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void failWith(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void failWith(String prefix, Object value, String suffix) {
        throw new IllegalStateException(prefix + value + suffix);
    }

    public static void throwError(String message) {
        throw new IllegalArgumentException(message);
    }

    /** BouncyCastle's IOException for a key ring with a wrong leading tag, thrown unchecked. */
    public static void throwFormatted(String value, String prefix) {
        throw Failures.<RuntimeException>sneaky(new IOException(prefix + value));
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> T sneaky(Throwable t) throws T {
        throw (T) t;
    }
}
