/*
 * Deletes a message on its server after the user confirmed it.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class MailResultJob(
    private val manager: MailSyncManager,
    private val message: MessageInfo,
    completion: Continuation<*>?,
    @JvmField val kind: Byte,
) : ScopeTask() {
    override suspend fun run(scope: CoroutineScope): Any? {
        manager.mailRepo().deleteMessages(message.accountId, message.folder, arrayListOf(message.uid))
        return Unit
    }
}
