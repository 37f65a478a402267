/*
 * Kotlin's Result.exceptionOrNull on a stored Result value, under the short name the callers use.
 */
package unnamed;

import kotlin.Result;

public final class tv2 {
    private tv2() {
    }

    public static Throwable b(Object result) {
        return result instanceof Result.Failure ? ((Result.Failure) result).exception : null;
    }
}
