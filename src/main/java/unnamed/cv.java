/*
 * kotlinx.coroutines scope helpers under the short name the callers use: a scope for a context,
 * cancelling a scope, and the intercepted form of a continuation.
 */
package unnamed;

import java.util.concurrent.CancellationException;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

public final class cv {
    private cv() {
    }

    /** The LinkOff icon of the IDLE rows, built on first use (NotificationsKt). */
    public static androidx.compose.ui.graphics.vector.ImageVector g;

    public static CoroutineScope a(CoroutineContext context) {
        return CoroutineScopeKt.CoroutineScope(context);
    }

    public static void s(CoroutineScope scope, CancellationException cause) {
        CoroutineScopeKt.cancel(scope, cause);
    }

    public static <T> Continuation<T> V(Continuation<T> continuation) {
        return IntrinsicsKt.intercepted(continuation);
    }
}
