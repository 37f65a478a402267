/*
 * Handles one notification action delivered through a broadcast receiver. It looks up the cached
 * message, or builds a blank one if none is found, and publishes it to the message events. When no
 * session is active and the action is mark-read or delete, it enqueues a one-time worker to do the
 * work. The pending broadcast result is finished on every path.
 */
package unnamed

import android.content.BroadcastReceiver
import android.content.Context
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.OutOfQuotaPolicy
import androidx.work.WorkManager
import com.raldevex.mailctrl.notify.NotificationActionWorker
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

internal class NotificationActionJob(
    private val repository: MailSyncManager,
    private val accountId: String,
    private val folderName: String,
    private val uid: Long,
    private val action: String,
    private val context: Context,
    private val pendingResult: BroadcastReceiver.PendingResult,
) : suspend (CoroutineScope) -> Unit {
    /**
     * The receiver's form: the app component is the sync manager, a missing action counts as
     * none, and the completion slot stays unused because the job is launched on a scope.
     */
    constructor(
        component: AppComponent,
        accountId: String,
        folderName: String,
        uid: Long,
        action: String?,
        context: Context,
        pendingResult: BroadcastReceiver.PendingResult,
        @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    ) : this(component, accountId, folderName, uid, action ?: "", context, pendingResult)

    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        try {
            // A null lookup falls back to a message with empty or false fields, so publish always
            // receives a value.
            val message = repository.cacheHelper().loadMessage(accountId, folderName, uid)
                ?: MessageInfo(accountId, folderName, uid, null, emptyList(), "", 0L, false, false, false, false)
            repository.messageEvents.publish(message)

            val synced = repository.isSessionActive()
            // Only mark-read and delete actions are handed to the background worker.
            if (!synced && (action == "com.raldevex.mailctrl.MARK_READ" || action == "com.raldevex.mailctrl.DELETE")) {
                val input = Data.Builder()
                    .putString("account", accountId)
                    .putString("folder", folderName)
                    .putLong("uid", uid)
                    .putString("action", action)
                    .build()
                val request = OneTimeWorkRequestBuilder<NotificationActionWorker>()
                    .setExpedited(OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST)
                    .setInputData(input)
                    .build()
                // The unique name joins action, account, folder and uid, e.g. DELETE on account a,
                // folder INBOX, uid 42 gives
                // "mailctrl-action-com.raldevex.mailctrl.DELETE-a-INBOX-42". KEEP ignores a
                // repeat while that work is still pending.
                WorkManager.getInstance(context).enqueueUniqueWork(
                    "mailctrl-action-$action-$accountId-$folderName-$uid",
                    ExistingWorkPolicy.KEEP,
                    request,
                )
            }
        } finally {
            // This sits in finally so the broadcast is released even if lookup, publish or enqueue
            // throws.
            pendingResult.finish()
        }
    }
}

// The notifier: the acted-on message's new-mail notice is taken down.
private val MailSyncManager.messageEvents: MailNotifier
    get() = notifier

private fun MailNotifier.publish(message: MessageInfo) = cancelNotification(message)
