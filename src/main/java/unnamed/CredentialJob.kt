/*
 * Empties a folder (second) of an account (first, its id) on the server and in the cache: the job
 * AccountTask2 kind 3 starts once the folder's "Empty folder" dialog is confirmed.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class CredentialJob(
    private val manager: MailSyncManager,
    private val accountId: String,
    private val folder: String,
    completion: Continuation<*>?,
    @JvmField val kind: Byte,
) : ScopeTask() {
    override suspend fun run(scope: CoroutineScope): Any? {
        manager.messages().emptyFolder(accountId, folder)
        return Unit
    }
}
