/*
 * Static entry point into kotlinx.coroutines' disposeOnCancellation, under the name the callers
 * use.
 */
package unnamed;

import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.CancellableContinuationKt;
import kotlinx.coroutines.DisposableHandle;

public final class CancellationHooks {
    private CancellationHooks() {
    }

    public static void disposeOnCancellation(CancellableContinuation<?> continuation, DisposableHandle handle) {
        CancellableContinuationKt.disposeOnCancellation(continuation, handle);
    }
}
