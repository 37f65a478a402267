/*
 * Handles an exception a coroutine left uncaught in the given context.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

public interface ErrorHandler {
    void handleException(CoroutineContext context, Throwable exception);
}
