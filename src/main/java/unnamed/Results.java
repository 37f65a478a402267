/*
 * Kotlin's Result helpers: wrap a throwable as a failure value, rethrow a stored failure.
 */
package unnamed;

import kotlin.ResultKt;

public final class Results {
    private Results() {
    }

    public static Object failure(Throwable th) {
        return ResultKt.createFailure(th);
    }

    public static Object createFailure(Throwable th) {
        return ResultKt.createFailure(th);
    }

    public static void throwOnFailure(Object result) {
        ResultKt.throwOnFailure(result);
    }
}
