/*
 * Lets an account's INBOX be probed and an account's stored entries be dropped, with every service
 * reached through the MailSyncManager. Each call turns failures into a value, false or a failed
 * Result, instead of throwing.
 */
package unnamed

import kotlin.Pair as MessageResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Checks the inbox of an account; a failed check counts as false. */
class FolderConnectionCheck(private val mailSyncManager: MailSyncManager) {

    suspend fun checkInbox(emailAddress: String): MessageResult<String, Boolean> {
        // Any exception from the fetch yields false, so callers cannot tell an error from a plain
        // false.
        val connected = runCatching { mailSyncManager.mailSyncer().fetchMessage(emailAddress, "INBOX") }.getOrDefault(false)
        return MessageResult(emailAddress, connected)
    }

    /** Drops the stored entries of an account address without deleting its message file. */
    suspend fun removeAccountData(currentEmail: String, accountKind: String): kotlin.Result<Any?> = runCatching {
        val store = mailSyncManager.messageFileStore()
        withContext(Dispatchers.IO) {
            // Passing false keeps the message file and removes only the entries of accountKind.
            store.removeAccount(currentEmail, false, accountKind)
        }
    }
}
