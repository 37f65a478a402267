/*
 * Loads one message by account, mailbox and uid and publishes its progress into resultFlow. It
 * first publishes a header-only state built from the cache call, then the full message or a
 * failure. On success it stores the message as the manager's current result, sets cache flags when
 * the header has a draft, passes the header to stateRef, and sets loadingFlow from the content
 * policy.
 */
package unnamed

import androidx.compose.runtime.MutableState as MutableValue
import com.raldevex.mailctrl.data.cache.MailCacheHelper
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.ConfirmMode as ContentPolicy

class MailFetchCoroutine(
    private val manager: MailSyncManager,
    private val accountId: String,
    private val mailbox: String,
    private val uid: Long,
    private val resultFlow: MutableValue<Any?>,
    private val loadingFlow: MutableValue<Boolean>,
) {
    suspend fun invoke(scope: CoroutineScope) {
        val result = manager.cache().storeSyncValidity(accountId, mailbox, uid)
        // Published before the full load, so observers see the header state even if loading later
        // fails.
        resultFlow.value = HeaderLoaded(result)
        try {
            val settings = manager.settingsStore.settings.firstValue()
            val fullMessage = manager.repository().loadMessage(
                accountId, mailbox, uid, settings.flag, result
            )
            manager.currentResult = fullMessage
            if (fullMessage.header.seen) {
                val localCache = manager.cache()
                localCache.setFlags(accountId, mailbox, listOf(uid), true)
            }

            manager.stateRef.handle(fullMessage.header)

            // Remote content is allowed always by policy, or when the message has some
            // and its sender is trusted.
            loadingFlow.value = settings.contentPolicy == ContentPolicy.ALWAYS ||
                (fullMessage.hasRemoteContent &&
                    manager.trustedSenders().isTrusted(fullMessage.header.sender?.email))

            val cached = ReadyState()
            cached.body = fullMessage
            resultFlow.value = cached
        } catch (e: CancellationException) {
            // Rethrown so cancellation stops the coroutine rather than being reported as a load
            // failure.
            throw e
        } catch (e: Exception) {
            val message = ExceptionText.describe(e)
            resultFlow.value = FailureHolder2().apply { this.message = message }
        }
    }
}

// The cached list row of the message, read on IO; null when the message is not cached.
private suspend fun MailCacheHelper.storeSyncValidity(account: String, folder: String, uid: Long): MessageInfo? =
    withContext(Dispatchers.IO) { loadMessage(account, folder, uid) }

// Whether opening a message marks it read at once (a delayed mark is the screen's job).
private val AccountSettings.flag: Boolean
    get() = markRead == ActionTiming.IMMEDIATELY

private val AccountSettings.contentPolicy: ContentPolicy
    get() = remoteContent

private val CachedMessage.header: MessageInfo
    get() = summary

private val MessageInfo.sender: com.raldevex.mailctrl.mail.Address?
    get() = from

// The notifier: an opened message's new-mail notice is taken down.
private val MailSyncManager.stateRef: MailNotifier
    get() = notifier

private fun MailNotifier.handle(message: MessageInfo) = cancelNotification(message)

// The senders whose pictures (remote content) are always shown.
private fun MailSyncManager.trustedSenders(): Mailbox = senders()
