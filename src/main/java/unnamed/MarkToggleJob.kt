/*
 * Sets or clears the flag of a message on its server (the screen already shows the new state).
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class MarkToggleJob(
    private val manager: MailSyncManager,
    private val message: MessageInfo,
    private val flagged: Boolean,
    completion: Continuation<*>?,
    @JvmField val kind: Byte,
) : ScopeTask() {
    override suspend fun run(scope: CoroutineScope): Any? {
        manager.mailActions().markFlagged(listOf(message), flagged)
        return Unit
    }
}
