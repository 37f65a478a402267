/*
 * The scroll a "scroll by" semantics action starts on a DisplayHolder: scrolls it by the requested
 * distances.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class ResizeJob(
    private val holder: DisplayHolder,
    private val x: Float,
    private val y: Float,
    completion: Continuation<*>?,
) : ScopeTask() {
    override suspend fun run(scope: CoroutineScope): Any? {
        holder.scrollBy(x, y)
        return Unit
    }
}
