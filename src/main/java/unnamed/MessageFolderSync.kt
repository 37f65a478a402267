/*
 * Forwards a folder refresh for an account unchanged to the syncer's imapStore.
 */
package unnamed

suspend fun MailSyncer.refreshMessageFolder(
    accountId: String,
    folder: String,
    trackedUids: ArrayList<Long>,
    target: String,
) {
    imapStore.moveMessages(accountId, folder, trackedUids, target)
}
