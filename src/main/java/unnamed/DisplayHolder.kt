/*
 * A scrollable display with the coroutine scope its scroll animations run in: the semantics
 * "scroll by" action launches a scroll there and answers at once.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

interface DisplayHolder {
    val scope: CoroutineScope

    /** Scrolls by the given distances in pixels, animated. */
    suspend fun scrollBy(x: Float, y: Float)
}
