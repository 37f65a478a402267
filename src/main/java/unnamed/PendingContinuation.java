/*
 * The suspended caller of a bring-into-view request, as its debug text reads it: the coroutine
 * context it runs in (for its name).
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

public abstract class PendingContinuation {
    public CoroutineContext context;
}
