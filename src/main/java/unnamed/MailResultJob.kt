/*
 * Deletes the message the user deleted on the message page: into its account's trash folder, or
 * for good when the account has none or the message is in the trash already.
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
        MessageScreens.deleteMessages(manager, listOf(message))
        return Unit
    }
}
