/*
 * Kotlin's Result.exceptionOrNull on a raw (unboxed) result value: the failure's exception, or
 * null for a success.
 */
package unnamed;

import kotlin.Result;

public final class Outcomes {
    private Outcomes() {
    }

    public static Throwable exceptionOrNull(Object result) {
        return result instanceof Result.Failure ? ((Result.Failure) result).exception : null;
    }
}
