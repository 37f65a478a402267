/*
 * Static entry point into Kotlin's Result failure check, under the name the callers use.
 */
package unnamed;

import kotlin.ResultKt;

public final class ResultSupport {
    private ResultSupport() {
    }

    public static void throwOnFailure(Object result) {
        ResultKt.throwOnFailure(result);
    }
}
