/*
 * The two steps of the background mail check (CheckWorker): Notifier.show keeps the IMAP IDLE
 * service, and with it its ongoing "waiting for new mail" notice, in step with the settings (its
 * channel is registered first); AccountSync.syncAccounts runs the new-mail check over all
 * accounts, which posts a notice for each new message.
 */
package unnamed

import android.content.Context

object Notifier {
    @JvmStatic
    fun show(context: Context, settings: AccountSettings) {
        context.syncManager().notifier.createChannel()
        updateIdleService(context, settings)
    }
}

object AccountSync {
    private val checker = SecureMailUtils(0)

    /** Checks every account with notifications on for new INBOX mail and announces it. */
    @JvmStatic
    suspend fun syncAccounts(manager: MailSyncManager) {
        checker.checkForNewMail(manager as AppContainer)
    }
}
