/*
 * Sends a draft at once or queues it in the outbox for later delivery, then reports the result
 * through notifier. The account lookup, key unlocking, composing and attachment loading all feed
 * one OutgoingMessage2. A delivery time, taken from scheduledTime or from the sync delay, selects
 * the queued path. If queueing fails, a delay-only send falls back to sending at once, while an
 * explicitly scheduled one fails. Any error except cancellation saves the draft back and shows a
 * failure, so notifier receives either true or false.
 */
package unnamed

import com.raldevex.mailctrl.R
import com.raldevex.mailctrl.data.accounts.Account
import com.raldevex.mailctrl.data.drafts.Draft
import com.raldevex.mailctrl.data.local.OutboxItem
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.SendProgress as DraftEntry
import unnamed.UndoSnapshot as CacheEntry

internal suspend fun saveDraftCoroutine(
    services: MailSyncManager,
    draft: Draft,
    settings: SendSettings,
    loader: AttachmentLoader,
    scheduledTime: Long?,
    cacheValue: CacheEntry,
    notifier: suspend (Boolean) -> Unit
) {
    val withSmime = draft.smime
    var account: Account? = null
    var success = false
    val accountId = draft.accountId
    val draftId = draft.id
    val cache = services.cache
    try {
        val acc = services.accounts.findAccount(accountId)
            ?: throw IllegalStateException(Preconditions2.getString(R.string.error_no_account))
        account = acc
        if (draft.encrypted || draft.signed || acc.pgpEnabled) {
            services.keyRing().ensureUnlocked()
        }
        if (withSmime) {
            services.contacts().refresh()
        }
        val composed = if (withSmime) null else services.composer().prepare(acc, draft, settings)
        val smime = services.smime().load(acc, draft)
        val attachments = loader.load()
        val opts = FlowReaders.firstValue(services.syncSettings.syncFlow)
        // A signature is added only when the chosen sender identity's address equals the account
        // email, ignoring case.
        val forReal = acc.identityFor(draft.from).address.equals(acc.email, ignoreCase = true)
        val sig = if (forReal) services.composer().signature(acc) else null
        val request = OutgoingMessage2(
            draft.to, draft.cc, draft.bcc, draft.subject, draft.body,
            attachments, draft.inReplyTo, draft.references, composed, smime, sig,
            draft.from, opts.protectSubject
        )
        val startTime = System.currentTimeMillis()
        val deliveryTime: Long? = when {
            scheduledTime != null -> scheduledTime
            // An explicit scheduledTime wins over the delay; with delaySeconds 30 and startTime
            // 1000, delivery is at 31000 ms.
            opts.delaySeconds > 0 -> startTime + opts.delaySeconds * 1000L
            else -> null
        }
        var queued = false
        if (deliveryTime != null) {
            val rawMime = services.repository().buildDraftMessage(accountId, request)
            val items = services.messageFiles()
            // The boolean argument is true only when the time came from the send delay rather than
            // from an explicit schedule.
            val outboxItem = OutboxItem(draftId, accountId, draft, deliveryTime, startTime, scheduledTime == null, null)
            queued = withContext(Dispatchers.IO) { cacheAndOutbox(items, rawMime, outboxItem) }
            if (!queued && scheduledTime != null) {
                throw IllegalStateException(Preconditions2.getString(R.string.later_cant_keep))
            }
        }
        // queued can only be true when deliveryTime is set, so this branch covers immediate sends
        // and delay-only sends whose queueing failed.
        if (!queued || deliveryTime == null) {
            val outcome = withContext(Dispatchers.IO) {
                sendMail(services.repository(), accountId, request)
            }
            services.drafts().removeDraft(draftId)
            // A failure while recording the sent message is ignored
            runCatching { services.recordSent(draft) }
            withContext(Dispatchers.Main) { showSendResultToast(services, outcome) }
            success = true
        } else {
            services.drafts().removeDraft(draftId)
            scheduleSend(services.context, draftId, deliveryTime)
            // A delay-only send keeps cacheValue as the sole cache entry and publishes the pending
            // draft with its delivery time.
            if (scheduledTime == null) {
                cache.clear()
                cache[draftId] = cacheValue
                services.stateFlow.value = DraftEntry(draftId, deliveryTime)
                success = true
            } else {
                withContext(Dispatchers.Main) { backgroundJob(services, deliveryTime) }
                success = true
            }
        }
    } catch (t: Throwable) {
        // Cancellation is rethrown, so the draft is not saved back and notifier is not called.
        if (t is CancellationException) throw t
        val message = ExceptionText.toMessage(t)
        // A failure while saving the draft back is ignored
        runCatching { services.drafts().saveDraft(draft) }
        account?.let { services.notifications.notifyError(it, draft.subject, message) }
        withContext(Dispatchers.Main) { showFailure(services, message) }
        success = false
    }
    // Reached after both the success and the failure paths.
    withContext(Dispatchers.Main) { emitSharedFlow(notifier, success) }
}
