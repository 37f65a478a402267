/*
 * Kotlin's Result.exceptionOrNull (b) and Result.isFailure (a) on a stored Result value, under the
 * short names the callers use.
 */
package unnamed;

import kotlin.Result;

public final class tv2 {
    private tv2() {
    }

    public static Throwable b(Object result) {
        return result instanceof Result.Failure ? ((Result.Failure) result).exception : null;
    }

    /** Whether the stored result is a failure (the value of a runCatching whose result is unused). */
    public static boolean a(Object result) {
        return result instanceof Result.Failure;
    }
}
