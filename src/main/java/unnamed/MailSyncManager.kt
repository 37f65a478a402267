/*
 * Keeps the app's stores and services in late-initialized fields, most of them Lazy and resolved
 * through one-line accessors, and uses them for post-send bookkeeping, account and settings
 * resets, outbox timestamps, cancelling queued sends and snooze wake-ups. Snooze changes flow from
 * deleteSnoozed or wakeSnoozed into scheduleSnoozeWork, which keeps a single WorkManager job timed
 * to the earliest pending wake. wakeSnoozed hands each due message it can resolve to notifyWake to
 * build a reminder. Every field must be assigned before any method runs. Store calls are mostly
 * wrapped in runCatching so one failure does not stop the steps after it.
 */
package unnamed

import android.app.Notification
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.raldevex.mailctrl.MailCtrlApp
import com.raldevex.mailctrl.R
import com.raldevex.mailctrl.data.accounts.Account
import com.raldevex.mailctrl.data.accounts.AccountStore
import com.raldevex.mailctrl.data.accounts.onChange
import com.raldevex.mailctrl.data.accounts.removeAll
import com.raldevex.mailctrl.data.cache.MailCacheHelper
import com.raldevex.mailctrl.data.drafts.Draft
import com.raldevex.mailctrl.data.drafts.DraftStore
import com.raldevex.mailctrl.data.drafts.save
import com.raldevex.mailctrl.data.local.OutboxStore
import com.raldevex.mailctrl.data.local.RecipientStore
import com.raldevex.mailctrl.data.local.SnoozeStore
import com.raldevex.mailctrl.data.local.Snoozed
import com.raldevex.mailctrl.notify.SnoozeWorker
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext

/**
 * Coordinates accounts, drafts, the outbox and snoozed mail for the app.
 */
open class MailSyncManager {
    /**
     * Reading any of these before assignment throws UninitializedPropertyAccessException; the Lazy
     * ones are only resolved when an accessor first reads .value.
     */
    lateinit var app: MailCtrlApp
    lateinit var scope: AppScope
    lateinit var settingsRepo: SettingsRepository
    lateinit var appLock: AppLockVault
    lateinit var accountStore: AccountStore
    lateinit var dataKeyStore: DataKeyStore
    lateinit var cacheLazy: Lazy<MailCacheHelper>
    lateinit var pgpLazy: Lazy<PgpEngine>
    lateinit var recipientsLazy: Lazy<RecipientStore>
    lateinit var outboxLazy: Lazy<OutboxStore>
    lateinit var snoozesLazy: Lazy<SnoozeStore>
    lateinit var sendState: MutableStateFlow<SendProgress?>
    lateinit var registry: ConcurrentHashMap<Any, Any>
    lateinit var cacheHolder: Lazy<EncryptedFileCache>
    lateinit var mailRepoLazy: Lazy<MailRepository>
    lateinit var actionsLazy: Lazy<MailActions>
    lateinit var draftsLazy: Lazy<DraftStore>
    lateinit var notifier: MailNotifier
    lateinit var keyRingLazy: Lazy<KeyRing>
    lateinit var contactsLazy: Lazy<ContactStore>
    lateinit var providerHolderLazy: Lazy<ProviderHolder>
    lateinit var sendersLazy: Lazy<Mailbox>
    lateinit var activeState: MutableStateFlowImpl
    lateinit var signedIn: MutableStateFlowImpl
    lateinit var draftState: MutableStateFlow<Any?>

    @Volatile
    @JvmField
    var currentTask: ActiveTask? = null

    /** A search index built from decrypted mail while unlocked; the lock drops it. */
    @Volatile
    @JvmField
    var searchService: Any? = null

    /** The last intent action (compose, open message, open inbox) the activity has to carry out. */
    @JvmField
    val intentState: MutableStateFlowImpl = MutableStateFlowImpl(null)

    /** Sync bookkeeping shared by the background check and the open lists. */
    @JvmField
    val syncState: MutableStateFlow<SyncState> = MutableStateFlow(SyncState())

    // The same fields and stores under the names other parts of the app read them by.
    private val settings: AppLockVault
        get() = appLock
    val settingsStore: SettingsRepository
        get() = settingsRepo
    val syncSettings: SettingsRepository
        get() = settingsRepo
    val vault: AppLockVault
        get() = appLock
    val accounts: AccountStore
        get() = accountStore
    val accountManager: AccountStore
        get() = accountStore
    val context: MailCtrlApp
        get() = app

    fun cacheHelper(): MailCacheHelper = cache()

    fun messageCache(): MailCacheHelper = cache()

    fun folders(): MailActions = mailActions()

    fun repository(): MailRepository = mailRepo()

    fun mailRepository(): MailRepository = mailRepo()

    fun pgpEngine(): PgpEngine = pgp()

    /** The PGP key store (B1's KeyRing). */
    fun pgpKeyStore(): KeyRing = keyRing()

    /** The S/MIME side (ProviderHolder), which the PGP engine reaches through a provider. */
    fun syncSession(): ProviderHolder = providerHolder()

    fun messageFileStore(): OutboxStore = outbox()

    fun recipients(): RecipientStore = recipientsLazy.value

    fun fileCache(): EncryptedFileCache = cacheHolder.value

    /** Wakes the snoozed messages that are due and schedules the next wake-up. */
    suspend fun runSnoozeCheck() = wakeSnoozed()

    /**
     * True while the accounts cannot be reached: their passwords are sealed in the app-lock vault
     * and the app is locked.
     */
    fun isDisabled(): Boolean = hasVaultedAccount() && !appLock.isUnlocked()

    /** The signed-in state (after an unlock, refresh marks the app signed in). */
    fun getSession(): SignInSession = SignInSession(this)

    /**
     * True while the accounts cannot be reached (isDisabled): a notice's action queues no work
     * then, as the action's worker would find them so and do nothing.
     */
    fun isSessionActive(): Boolean = isDisabled()

    private fun accountColor(account: Account): Int = AccountColors.colorOf(account)

    /** Marks the replied-to message after a send and, if enabled, remembers the recipients. */
    suspend fun onSent(draft: Draft) {
        // Copied into locals so the null checks below smart-cast them for the markAnswered call.
        val replyFolder = draft.replyFolder
        val replyUid = draft.replyUid
        if (replyFolder != null && replyUid != null) {
            // Only drafts carrying both a reply folder and uid, that is replies, mark the original
            // message.
            mailActions().markAnswered(draft.accountId, replyFolder, replyUid)
        }
        // first() suspends until the settings flow emits and uses that one snapshot.
        if (!settingsRepo.data.first().rememberRecipients) return
        runCatching {
            // To, cc and bcc are joined into one list as they are, and any failure in remember is
            // swallowed.
            recipientsLazy.value.remember(draft.to + draft.cc + draft.bcc)
        }
    }

    fun hasVaultedAccount(): Boolean {
        // True only when sync is enabled, has no recorded error and the store reports a vaulted
        // account.
        return settings.enabled && settings.error == null && accountStore.hasVaultedAccount()
    }

    suspend fun resetSettings() {
        // The old callback is captured first so the finally block can restore it even if a reload
        // throws or the coroutine is cancelled.
        val previous = accountStore.onChange
        // Silence account change callbacks while the stores reload; the old one comes back afterwards.
        accountStore.onChange = {}
        try {
            runCatching { accountStore.reload() }
            runCatching { drafts().clear() }
        } finally {
            accountStore.onChange = previous
        }
        // Runs after the callback is back, outside the try.
        settings.reload()
    }

    suspend fun setEnabled(enabled: String) {
        // Show the loading state before the slower work below.
        SyncStatus.lastRefresh = 0L
        SyncStatus.loading.value = true
        // Migration runs on the Default dispatcher; the reloads after it resume on the caller's
        // context.
        withContext(Dispatchers.Default) { settings.migrate(enabled) }
        runCatching { accountStore.reload() }
        runCatching { drafts().initialize() }
    }

    fun mailActions(): MailActions = actionsLazy.value

    fun cache(): MailCacheHelper = cacheLazy.value

    fun drafts(): DraftStore = draftsLazy.value

    fun mailRepo(): MailRepository = mailRepoLazy.value

    fun outbox(): OutboxStore = outboxLazy.value

    fun senders(): Mailbox = sendersLazy.value

    fun keyRing(): KeyRing = keyRingLazy.value

    fun pgp(): PgpEngine = pgpLazy.value

    fun providerHolder(): ProviderHolder = providerHolderLazy.value

    fun contactStore(): ContactStore = contactsLazy.value

    fun snoozes(): SnoozeStore = snoozesLazy.value

    suspend fun clearAccounts() {
        // Each removal is guarded separately so a failure deleting accounts still lets drafts be
        // deleted.
        runCatching { accountStore.removeAll() }
        runCatching { drafts().deleteAll() }
        settings.reload()
        SyncStatus.lastRefresh = 0L
        SyncStatus.loading.value = true
    }

    /** Schedules the snooze worker for the earliest pending wake time, replacing any earlier schedule. */
    suspend fun scheduleSnoozeWork() {
        // With no snoozed items this is null and nothing is enqueued, so any existing job is left
        // as it is.
        val earliest = snoozes().allSnoozed().minOfOrNull { it.until }
        if (earliest != null) {
            // A wake time already past gives a negative delay, clamped to zero: until = now − 5000
            // gives −5000, so the worker runs at once.
            val delay = earliest - System.currentTimeMillis()
            val request = OneTimeWorkRequest.Builder(SnoozeWorker::class.java)
                .setInitialDelay(if (delay < 0L) 0L else delay, TimeUnit.MILLISECONDS)
                .build()
            // REPLACE under one fixed unique name keeps at most one pending snooze job.
            WorkManager.getInstance(app).enqueueUniqueWork("mailctrl-snooze", ExistingWorkPolicy.REPLACE, request)
        }
    }

    suspend fun recordSync(folder: String) {
        val now = System.currentTimeMillis()
        // The same timestamp is stored as the queue time and passed to the scheduler.
        outbox().setQueuedAt(folder, now)
        scheduleOutboxSend(app, folder, now)
    }

    suspend fun deleteSnoozed(list: Collection<Snoozed>, until: Long) {
        // An empty list returns before saving, cancelling or rescheduling.
        if (list.isEmpty()) return
        snoozes().saveSnoozed(list, until)
        notifier.cancelNotifications(SnoozeStore.asMessages(list))
        scheduleSnoozeWork()
    }

    /** Cancels a queued send and puts its draft back; returns that draft, or null when nothing was queued. */
    suspend fun cancelSend(id: String): Draft? {
        // Progress is cleared only when it belongs to this id, and before the lookup, so it clears
        // even when the outbox has no entry.
        if (sendState.value?.id == id) {
            sendState.value = null
        }
        val item = outbox().find(id) ?: return null
        WorkManager.getInstance(app).cancelUniqueWork("mailctrl-outbox-$id")
        // A failed save is ignored; the draft is still returned.
        runCatching { drafts().save(item.draft) }
        return item.draft
    }

    suspend fun wakeSnoozed() {
        val due = snoozes().dueSnoozes(System.currentTimeMillis())
        if (due.isNotEmpty()) {
            val prefs = settingsRepo.data.first()
            // Accounts are loaded before their current value is read.
            accountStore.ensureLoaded()
            val accounts = accountStore.accounts as List<Account>
            if (prefs.notifySnoozes) {
                for (snoozed in due) {
                    // A due item whose account or cached message is missing is skipped without a
                    // notification.
                    val account = accounts.firstOrNull { it.id == snoozed.accountId } ?: continue
                    val message = cache().loadMessage(snoozed.accountId, snoozed.folder, snoozed.uid) ?: continue
                    // With no stored preference, enabled sync hides everything (NOTHING);
                    // otherwise sender and subject are shown.
                    val preview = prefs.notificationPreview
                        ?: if (settings.enabled) NotificationPreview.NOTHING else NotificationPreview.SENDER_AND_SUBJECT
                    notifyWake(account, message, preview, accounts.size > 1)
                }
            }
        }
        // Runs whether or not anything was due, so the job moves on to the next wake time.
        scheduleSnoozeWork()
    }

    private fun notifyWake(account: Account, message: MessageInfo, preview: NotificationPreview, multiAccount: Boolean) {
        val context = notifier.context
        // Returns before building anything when notifications cannot be shown.
        if (!MailNotifier.canNotify(context)) return
        val backTitle = context.getString(R.string.snooze_back)
        val sender = message.from?.displayName() ?: context.getString(R.string.unknown_sender)
        val subject = message.subject.ifBlank { context.getString(R.string.no_subject) }
        // NOTHING uses the "back" string as the title and sets no body text.
        val (title, text) = when (preview) {
            NotificationPreview.SENDER_AND_SUBJECT -> sender to subject
            NotificationPreview.SENDER_ONLY -> sender to backTitle
            NotificationPreview.NOTHING -> backTitle to null
        }
        // The same message key always gives the same id, so waking it again replaces the earlier
        // notification.
        val id = message.key().hashCode()
        val builder = Notification.Builder(context, "mail")
            .setSmallIcon(R.drawable.ic_notification)
            .setColor(if (multiAccount) accountColor(account) else context.getColor(R.color.notify_accent))
            .setContentTitle(title)
            .setSubText(
                if (multiAccount && preview != NotificationPreview.NOTHING) "${account.displayName} \u00b7 $backTitle"
                else backTitle
            )
            .setAutoCancel(true)
            .setCategory(Notification.CATEGORY_REMINDER)
            .setContentIntent(notifier.openIntent(message, id))
            .setVisibility(Notification.VISIBILITY_PRIVATE)
            .setPublicVersion(
                Notification.Builder(context, "mail")
                    .setSmallIcon(R.drawable.ic_notification)
                    .setColor(context.getColor(R.color.notify_accent))
                    .setContentTitle(backTitle)
                    .build()
            )
        if (text != null) {
            builder.setContentText(text)
        }
        // A failure posting the notification is swallowed.
        runCatching { notifier.manager.notify("mail", id, builder.build()) }
    }
}
