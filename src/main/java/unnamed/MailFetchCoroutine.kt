/*
 * Loads one message by account, mailbox and uid and publishes its progress into resultFlow. It
 * first publishes a header-only state built from the cache call, then the full message or a
 * failure. On success it stores the message as the manager's current result, sets cache flags when
 * the header has a draft, passes the header to stateRef, and sets loadingFlow from the content
 * policy.
 */
package unnamed

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope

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
            if (fullMessage.header.hasDraft) {
                val localCache = manager.cache()
                localCache.setFlags(accountId, mailbox, listOf(uid), true)
            }

            manager.stateRef.handle(fullMessage.header)

            // Remote content is allowed always by policy, or when the message has some
            // and its sender is trusted.
            loadingFlow.value = settings.contentPolicy == ContentPolicy.ALWAYS ||
                (fullMessage.hasRemoteContent &&
                    manager.trustedSenders().isTrusted(fullMessage.header.sender?.email))

            val cached = CachedMessage()
            cached.value = fullMessage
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
