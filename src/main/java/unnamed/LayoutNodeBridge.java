/*
 * Continuation adding nothing beyond ContinuationBase's completion and context handling.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

public final class LayoutNodeBridge extends ContinuationBase {
    public LayoutNodeBridge(Continuation completion, CoroutineContext context) {
        super(completion, context);
    }
}
