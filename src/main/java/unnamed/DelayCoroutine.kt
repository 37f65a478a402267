/*
 * Waits through source.delay for delayMillis, given as the first wait argument when reverse is set
 * and as the second otherwise.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class DelayCoroutine(
    private val reverse: Boolean,
    private val source: Activity2,
    private val delayMillis: Long,
) {
    suspend fun invoke(scope: CoroutineScope) {
        val delayTarget = source.delay
        if (reverse) {
            delayTarget.wait(delayMillis, 0L)
        } else {
            delayTarget.wait(0L, delayMillis)
        }
    }
}
