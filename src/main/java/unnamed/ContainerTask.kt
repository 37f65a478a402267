/*
 * Start-up work on the container: kind 1 marks the app unlocked at once when no app lock is set
 * up (with a lock, unlocking does it); kind 2 wakes snoozed messages that came due while the app
 * was not running and schedules the next wake-up.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class ContainerTask(
    private val container: AppContainer,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @JvmField val kind: Byte,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind.toInt()) {
            1 -> if (!container.appLock.isEnabled()) {
                val unlocked = ContainerLambda(15.toByte())
                unlocked.owner = container
                unlocked.provide()
            }
            else -> container.wakeSnoozed()
        }
    }
}
