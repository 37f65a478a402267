/*
 * Builds a request task carrying the stored key and hands it to the IMAP store to run for one
 * account with user priority.
 */
package unnamed

import unnamed.ConnectionPriority as ConnectTrigger
import unnamed.FolderStoreTask as RequestTask

class SessionResumer(
    private val context: MailSyncer,
    private val accountKey: String,
    private val key: String,
    private val caseIndex: Byte,
) {

    suspend fun resume() {
        // The task kind depends on which of the two variants this is.
        val task = RequestTask(
            if (caseIndex == 0.toByte()) {
                11.toByte()
            } else {
                12.toByte()
            },
        )

        // The key is set after construction and before the task is queued.
        task.key = key
        context.imapStore.runWithPriority(accountKey, ConnectTrigger.USER, task)
    }
}
