/*
 * What a produceState scope's awaitDispose does: suspends until the producing coroutine is
 * cancelled (the composition left), then runs onDispose.
 */
package unnamed

import kotlinx.coroutines.suspendCancellableCoroutine

object ProduceStates {
    @JvmStatic
    suspend fun awaitDispose(onDispose: () -> Unit): Nothing {
        try {
            suspendCancellableCoroutine<Nothing> { }
        } finally {
            onDispose()
        }
    }
}
