/*
 * Kotlin's empty coroutine context, under the short name the callers use.
 */
package unnamed;

import kotlin.coroutines.EmptyCoroutineContext;

public final class pq0 {
    private pq0() {
    }

    public static final EmptyCoroutineContext p = EmptyCoroutineContext.INSTANCE;
}
