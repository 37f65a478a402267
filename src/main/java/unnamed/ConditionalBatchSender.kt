/*
 * Sends one batch to the folder store, reconciling items as folders when sendFirst is true and as
 * messages otherwise. If either call throws, failedItems are removed from pending and the same
 * exception is rethrown.
 */
package unnamed

class ConditionalBatchSender(
    private val sendFirst: Boolean,
    private val source: MailSyncManager,
    private val items: List<MessageInfo>,
    private val pending: PendingItemList,
    private val failedItems: ArrayList<Any>
) {
    suspend fun invokeSuspend() {
        try {
            if (sendFirst) {
                // Both branches pass the whole items list unchanged, so the flag only picks which
                // reconcile call runs.
                val fs = source.folderStore()
                fs.reconcileFolders(items)
            } else {
                val fs = source.folderStore()
                fs.reconcileMessages(items)
            }
        } catch (e: Exception) {
            // Drop the entries added for this batch before passing the failure on
            pending.removeAll(failedItems)
            throw e
        }
    }
}
