/*
 * What the send path (SaveDraftCoroutine, SendMailCoroutine, MailSender, AttachmentLoader, the
 * outbox loader and worker) calls on the app's stores and services, under the names it uses:
 * account and identity views, the repository's session, store and message-building steps, the
 * outbox list and its encrypted message files, taking a queued send back, and the toasts and
 * notices that report a send.
 */
package unnamed

import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import android.text.format.DateUtils
import android.widget.Toast
import androidx.navigation.NavHostController
import androidx.navigation.NavOptionsBuilder
import com.raldevex.mailctrl.MailCtrlApp
import com.raldevex.mailctrl.R
import com.raldevex.mailctrl.data.accounts.Account
import com.raldevex.mailctrl.data.accounts.AccountStore
import com.raldevex.mailctrl.data.accounts.Identity
import com.raldevex.mailctrl.data.drafts.Draft
import com.raldevex.mailctrl.data.local.MessageFileStore
import com.raldevex.mailctrl.data.local.OutboxItem
import com.raldevex.mailctrl.mail.Address
import com.raldevex.mailctrl.mail.ServerConfig
import com.sun.mail.imap.IMAPStore
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException
import java.security.GeneralSecurityException
import java.security.SecureRandom
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap
import javax.crypto.Cipher
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.SecretKeySpec
import javax.mail.Session
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

/** The app's string with the given id. */
fun Int.localized(): String = appString(this)

/** The failure of a step that needs the account password while the app vault is locked. */
typealias LockedStoreException = LockedException

/** The message a Sent-copy block (SwitchLambda 26, 27) appends. */
var SwitchLambda.capturedA: Any?
    get() = first
    set(value) {
        first = value
    }

/** The folder a Sent-copy block (SwitchLambda 26, 27) appends to. */
var SwitchLambda.capturedB: Any?
    get() = second
    set(value) {
        second = value
    }

// --- Accounts and identities -------------------------------------------------------------------

/** The server mail goes out through (SMTP). */
val Account.server: ServerConfig
    get() = outgoingServer

/** The SHA-256 fingerprints of the server certificates the user trusted for this account. */
val Account.options: List<String>
    get() = trustedCertificates

/** The SHA-256 fingerprints of the server certificates the user trusted for this account. */
val Account.pinnedCertificates: List<String>
    get() = trustedCertificates

/** Whether the account has an OpenPGP key of its own. */
val Account.pgpEnabled: Boolean
    get() = pgpKeyFingerprint != null

/**
 * Whether a copy of sent mail is filed into the Sent folder by the app. Google's SMTP servers file
 * every message they send into Sent themselves, so there the app leaves it out.
 */
val Account.saveToSent: Boolean
    get() = outgoingServer.host.trim().lowercase(Locale.ROOT) !in GOOGLE_SMTP_HOSTS

private val GOOGLE_SMTP_HOSTS = setOf("smtp.gmail.com", "smtp.googlemail.com")

/** Whether the address is the account's own address or one of its identities'. */
fun Account.ownsAddress(address: String): Boolean =
    email.equals(address.trim(), ignoreCase = true) ||
        identities.any { it.email.equals(address.trim(), ignoreCase = true) }

/** The identity a message from this address is sent as (the account's own one by default). */
fun Account.identityFor(address: String?): Identity = identity(address)

/** The identity a message from this address is sent as (the account's own one by default). */
fun Account.senderFor(address: String?): Identity = identity(address)

/** The identity's mail address. */
val Identity.address: String
    get() = email

// --- Settings ----------------------------------------------------------------------------------

/** The current settings, as the send path reads them. */
val SettingsRepository.syncFlow: StateFlow<AccountSettings>
    get() = settings

/** The undo-send delay in seconds (0: sent at once). */
val AccountSettings.delaySeconds: Int
    get() = undoSendSeconds

/** Whether encrypted mail carries its real subject only inside the encrypted part. */
val AccountSettings.protectSubject: Boolean
    get() = encryptSubject

/** What the editor hands the send path besides the draft: the OpenPGP key unlocked there, if any. */
class SendSettings(@JvmField val unlockedKey: UnlockedKey?)

// --- The repository ----------------------------------------------------------------------------

/** The app's accounts (the store the repository was built with). */
val MailRepository.accounts: AccountStore
    get() = MailCtrlApp.instance.container.accountStore

/** The account's password, opened from where it is kept. */
fun MailRepository.passwordFor(account: Account): String = getPassword(account)

/** A session with the default settings, for parsing stored messages. */
fun MailRepository.defaultSession(): Session = getSession()

/** A session for one server (SMTP when smtp) with the given trust and envelope sender. */
fun MailRepository.openSession(server: ServerConfig, smtp: Boolean, trust: CertificateTrust, from: String?): Pair<Session, String> =
    createSession(server, smtp, trust, from = from)

/** A session for one server, with the parameter names SendMailCoroutine uses. */
fun MailRepository.createSession(server: ServerConfig, isSmtp: Boolean, trustManager: CertificateTrust, bodyId: String?): Pair<Session, String> =
    createSession(config = server, smtp = isSmtp, trust = trustManager, from = bodyId)

/**
 * runWithPriority for a block written as a two-argument function that takes the connection as a
 * StoreSession in its second argument (SwitchLambda 26 and 27, the Sent copy).
 */
suspend fun MailRepository.runWithPriority(accountId: String, priority: ConnectionPriority, block: u01): Any? =
    runWithPriority(accountId, priority) { store: IMAPStore -> block.invoke(null, StoreSession(store, null, false)) }

/** The mail's attachment as the server has it (for forwarded attachments). */
suspend fun MailRepository.download(accountId: String, folder: String, uid: Long, attachment: AttachmentInfo): ByteArray =
    readAttachment(accountId, folder, uid, attachment)

/** The message a send request describes, as the request the repository builds messages from. */
@Suppress("UNCHECKED_CAST")
fun OutgoingMessage2.toComposeRequest(): ComposeRequest = ComposeRequest(
    identityId = from,
    to = to as List<Address>,
    cc = cc as List<Address>,
    bcc = bcc as List<Address>,
    subject = subject ?: "",
    body = body ?: "",
    attachments = attachments as List<OutgoingAttachment>,
    inReplyTo = inReplyTo,
    references = references,
    pgp = pgp?.let { PgpRequest(it.signingKey, it.recipientKeys) },
    smime = smime,
    protectHeaders = protectSubject,
    autocrypt = autocrypt,
)

/**
 * Checks a send request before anything is built: it needs at least one recipient, and no header
 * value may hold control characters.
 */
fun MailRepository.Companion.validateDraft(account: Account, request: OutgoingMessage2) {
    if (request.to.isEmpty() && request.cc.isEmpty() && request.bcc.isEmpty()) {
        throw AccountException(appString(R.string.no_recipient), null)
    }
    validateHeaders(account, request.toComposeRequest())
}

/** The finished MIME message for a send request (plain, PGP/MIME or S/MIME). */
fun MailRepository.Companion.buildOutgoingMessage(session: Session, account: Account, request: OutgoingMessage2): OutgoingMessage =
    buildMimeMessage(session, account, request.toComposeRequest())

/** A send failure as the user is told about it (translateError). */
fun MailRepository.Companion.mapSendError(e: Exception, trust: CertificateTrust?): Throwable = translateError(e, trust)

/**
 * The raw bytes of the message a send request gives, built as it will be sent (for the outbox):
 * the same checks, session and building steps as sending at once, without connecting.
 */
suspend fun MailRepository.buildDraftMessage(accountId: String, request: OutgoingMessage2): ByteArray =
    withContext(Dispatchers.IO) {
        val account = accounts.findAccount(accountId)
            ?: throw AccountException(appString(R.string.error_no_account), null)
        MailRepository.validateDraft(account, request)
        val trust = CertificateTrust.create(account.outgoingServer.host, account.trustedCertificates)
        val session = createSession(account.outgoingServer, true, trust, from = account.identity(request.from).email)
        val message = try {
            MailRepository.buildOutgoingMessage(session.first, account, request)
        } catch (e: MailException2) {
            throw AccountException(Strings.messageFor(e), e)
        } catch (e: ProcessException) {
            throw AccountException(ArrayOps.messageFor(e), e)
        } catch (e: Exception) {
            throw AccountException(appString(R.string.error_build), e)
        }
        val out = ByteArrayOutputStream()
        message.writeTo(out)
        out.toByteArray()
    }

/** Sends a raw message for the account over SMTP and files its Sent copy (MailSender). */
suspend fun MailRepository.storeRawMessage(accountId: String, raw: ByteArray): Boolean =
    MailSender(this, accountId, raw).send()

/** Sends a request now (SendMailCoroutine); false when the message went out without a Sent copy. */
suspend fun sendMail(repository: MailRepository, accountId: String, request: OutgoingMessage2): Boolean =
    coroutineScope { SendMailCoroutine(repository, accountId, request).invoke(this) }

/** What a PGP failure while building tells the user. */
fun Strings.messageFor(e: MailException2): String = when (e.error) {
    PgpError.NO_SECRET_KEY -> appString(R.string.pgp_error_no_secret_key)
    PgpError.NO_SIGNING_KEY -> appString(R.string.pgp_error_key_locked)
    PgpError.NO_ENCRYPTION_KEY -> appString(R.string.pgp_error_own_key_unusable)
    null -> e.message ?: appString(R.string.error_build)
    else -> appString(R.string.error_build)
}

/** What an S/MIME failure while building tells the user. */
fun ArrayOps.messageFor(e: ProcessException): String = when (e.reason) {
    ErrorKind.BAD_PASSWORD -> appString(R.string.smime_error_password)
    else -> appString(R.string.error_build)
}

// --- The container -----------------------------------------------------------------------------

/** The application, as the toasts of the send path use it. */
val MailSyncManager.appContext: Context
    get() = app

/** The send waiting for its undo-send delay (sendState). */
val MailSyncManager.stateFlow: MutableStateFlow<SendProgress?>
    get() = sendState

/** Where send failures are reported. */
val MailSyncManager.notifications: MailNotifier
    get() = notifier

/** Where send failures are reported. */
val MailSyncManager.syncManager: MailNotifier
    get() = notifier

/** Posts the "couldn't send" notice of a message. */
fun MailNotifier.notifyError(account: Account, subject: String?, error: String) =
    notifySendFailed(account, subject ?: "", error)

/** Posts the "couldn't send" notice of a message. */
fun MailNotifier.reportError(account: Account, subject: String?, error: String) =
    notifySendFailed(account, subject ?: "", error)

/** The OpenPGP side, which prepares the keys of a message and its Autocrypt header. */
fun MailSyncManager.composer(): PgpEngine = pgp()

/** The S/MIME certificates (own and contacts'), which give the S/MIME side of a message. */
fun MailSyncManager.smime(): ContactStore = contactStore()

/** The S/MIME certificates (own and contacts'). */
fun MailSyncManager.contacts(): ContactStore = contactStore()

/** The outbox. */
fun MailSyncManager.messageFiles(): MessageFileStore = outbox()

/** Where forwarded attachments are downloaded from. */
fun MailSyncManager.attachments(): MailRepository = mailRepo()

/** True while the accounts' passwords are sealed in the locked app vault. */
fun MailSyncManager.isLocked(): Boolean = isDisabled()

/** Bookkeeping after a message went out: the answered flag of a replied-to message, known recipients. */
suspend fun MailSyncManager.recordSent(draft: Draft) = onSent(draft)

/** Bookkeeping after a queued message went out (as recordSent). */
suspend fun MailSyncManager.sendDraft(draft: Draft) = onSent(draft)

/** The editor's state of the send now waiting for its undo-send delay, by draft id (at most one). */
val MailSyncManager.cache: MutableMap<String, UndoSnapshot>
    get() {
        @Suppress("UNCHECKED_CAST")
        return registry.getOrPut(UndoSnapshot::class.java) { ConcurrentHashMap<String, UndoSnapshot>() } as MutableMap<String, UndoSnapshot>
    }

/** What the editor showed of a draft sent with an undo delay: the draft and its attachments. */
class UndoSnapshot(@JvmField val draft: Draft, @JvmField val attachments: List<LocalAttachment>)

/**
 * Takes a queued send back: nothing when the worker is sending it right now; otherwise its job is
 * cancelled, its draft goes back to the drafts, and the item and its message file leave the
 * outbox. Returns the draft, or null when there was nothing to take back.
 */
suspend fun MailSyncManager.takeBackDraft(id: String): Draft? {
    val store = outbox()
    if (store.knownIds.contains(id)) return null
    val draft = cancelSend(id) ?: return null
    OutboxItemLoader(store, id).remove()
    return draft
}

/** takeBackDraft in the continuation-passing form (OpenDraftCoroutine). */
fun MailSyncManager.fetchDraft(id: String, continuation: Continuation<Any?>): Any? =
    suspend { takeBackDraft(id) }.startCoroutineUninterceptedOrReturn(continuation)

/** Java entry points of the container's draft work. */
object MailSyncDrafts {
    /**
     * takeBackDraft in the continuation-passing form. A DraftContinuation coming back with its
     * result (top bit of state set) finishes with the draft it holds; otherwise the draft with the
     * given id is taken back.
     */
    @JvmStatic
    fun execute(manager: MailSyncManager, id: String?, continuation: Continuation<*>): Any? {
        if (continuation is DraftContinuation && continuation.state and Int.MIN_VALUE != 0) {
            continuation.state = continuation.state and Int.MAX_VALUE
            zc2.L(continuation.result)
            return continuation.draft
        }
        @Suppress("UNCHECKED_CAST")
        return manager.fetchDraft(requireNotNull(id), continuation as Continuation<Any?>)
    }
}

/** The OpenPGP keys and signing key of a draft (PgpEngine.encryptDraft); null when it neither signs nor encrypts. */
fun PgpEngine.prepare(account: Account, draft: Draft, settings: SendSettings): EncryptionParams? =
    encryptDraft(account, draft, settings.unlockedKey)

/** The account's Autocrypt header (PgpEngine.buildAutocryptHeader); null when none is sent. */
fun PgpEngine.signature(account: Account): String? = buildAutocryptHeader(account)

/** Makes sure the OpenPGP keys are read from their store before a message is signed or encrypted. */
suspend fun KeyRing.ensureUnlocked() {
    if (keys.value.isEmpty()) reload()
}

/** Reads the S/MIME certificates again from their store. */
suspend fun ContactStore.refresh() {
    withContext(Dispatchers.IO) { loadEntries() }
}

/**
 * The S/MIME side of a draft that is sent with S/MIME (its smime flag), or null: the account's own
 * certificate and key to sign with when it signs, and the recipients' certificates (with the own
 * one, so the Sent copy stays readable) when it encrypts.
 */
fun ContactStore.load(account: Account, draft: Draft): SmimeRequest? = try {
    smimeRequest(account, draft)
} catch (e: ProcessException) {
    // Told as a failure while building is (SendMailCoroutine), not by the kind's name.
    throw AccountException(ArrayOps.messageFor(e), e)
}

private fun ContactStore.smimeRequest(account: Account, draft: Draft): SmimeRequest? {
    if (!draft.smime || (!draft.sign && !draft.encrypt)) return null
    val own = account.smimeCertificate?.let { findById(it) }
        ?: throw ProcessException(ErrorKind.NO_CERTIFICATE)
    val signer = if (draft.sign) own.recipient ?: throw ProcessException(ErrorKind.NO_CERTIFICATE) else null
    val recipients = if (!draft.encrypt) {
        emptyList()
    } else {
        (draft.to + draft.cc + draft.bcc)
            .map { it.email.trim().lowercase(Locale.ROOT) }
            .distinct()
            .map { email ->
                (searchContacts(email).firstOrNull() as RecipientInfo?)?.certificate
                    ?: throw ProcessException(ErrorKind.CANT_ENCRYPT_TO)
            } + own.certificate
    }
    return SmimeRequest(signer, recipients)
}

// --- The outbox --------------------------------------------------------------------------------

/** The outbox list as stored: read it, or replace it through a transform and write it. */
class OutboxCodec(private val store: MessageFileStore) {
    @Suppress("UNCHECKED_CAST")
    fun items(): List<OutboxItem> = store.messageStore.value as List<OutboxItem>

    fun updateItems(transform: (List<OutboxItem>) -> List<OutboxItem>): List<OutboxItem> {
        val updated = transform(items())
        store.encoder.write(updated)
        return updated
    }
}

/** The outbox list file. */
val MessageFileStore.codec: OutboxCodec
    get() = OutboxCodec(this)

/** The ids of the items the outbox worker is sending now. */
@Suppress("UNCHECKED_CAST")
val MessageFileStore.knownIds: HashSet<String>
    get() = entries as HashSet<String>

/** The data key the message files are encrypted with. */
val MessageFileStore.database: DataKeyStore
    get() = context

/** The data key (DataKeyStore.unwrapKey). */
fun DataKeyStore.read(create: Boolean): ByteArray = unwrapKey(create)

/** The account a queued message goes out from. */
val OutboxItem.accountEmail: String
    get() = accountId

/** The error of the last attempt, if one failed. */
val OutboxItem.errorLater: String?
    get() = error

/** When the item is due to go out. */
val OutboxItem.dueAt: Long
    get() = sendAt

/** The error of the last attempt (later_locked when the app was locked). */
val OutboxItem.label: String?
    get() = error

/** The message files of the outbox: AES-GCM under the data key, a fresh 12-byte IV in front. */
object OutboxCrypto {
    private val random = SecureRandom()

    fun encrypt(key: ByteArray, plain: ByteArray): ByteArray {
        try {
            val iv = ByteArray(12)
            random.nextBytes(iv)
            val cipher = Cipher.getInstance("AES/GCM/NoPadding")
            cipher.init(Cipher.ENCRYPT_MODE, SecretKeySpec(key, "AES"), GCMParameterSpec(128, iv))
            return iv + cipher.doFinal(plain)
        } catch (e: GeneralSecurityException) {
            throw IOException("Encryption failed", e)
        }
    }

    fun decrypt(key: ByteArray, data: ByteArray): ByteArray {
        if (data.size < 12 + 16) throw IOException("Encrypted data too short")
        try {
            val cipher = Cipher.getInstance("AES/GCM/NoPadding")
            cipher.init(Cipher.DECRYPT_MODE, SecretKeySpec(key, "AES"), GCMParameterSpec(128, data, 0, 12))
            return cipher.doFinal(data, 12, data.size - 12)
        } catch (e: GeneralSecurityException) {
            throw IOException("Decryption failed", e)
        }
    }
}

/**
 * Puts a message into the outbox: its raw bytes, encrypted, into its message file, then the item
 * into the stored and published list (replacing one with the same id). False when either could
 * not be written; the message file is then removed again.
 */
fun cacheAndOutbox(store: MessageFileStore, raw: ByteArray, item: OutboxItem): Boolean {
    val file = store.messageFile(item.id)
    return try {
        synchronized(store) {
            file.parentFile?.mkdirs()
            file.writeBytes(OutboxCrypto.encrypt(store.database.read(true), raw))
            store.sortAndSave(store.codec.updateItems { items -> items.filter { it.id != item.id } + item })
        }
        true
    } catch (e: Exception) {
        runCatching { file.delete() }
        false
    }
}

/** An outbox item as the worker loads it: the item and its message (null when unreadable). */
class LoadedOutboxItem(@JvmField val item: OutboxItem, @JvmField val bytes: ByteArray?)

/** Claims and loads the outbox item with the given id; null when it is gone or being sent. */
suspend fun MessageFileStore.loadOutboxItem(id: String): LoadedOutboxItem? =
    OutboxItemLoader(this, id).load()?.let { LoadedOutboxItem(it.first, it.second) }

/**
 * Records the outcome of a send attempt and releases the item's claim: a sent item leaves the
 * outbox with its message file; otherwise the item keeps error (null: none) for the next attempt.
 */
suspend fun MessageFileStore.updateOutboxItem(id: String, sent: Boolean, error: String?) {
    mutex.withLock {
        try {
            withContext(Dispatchers.IO) {
                synchronized(this@updateOutboxItem) {
                    if (sent) {
                        sortAndSave(codec.updateItems { items -> items.filter { it.id != id } })
                        runCatching { messageFile(id).delete() }
                    } else if (codec.items().any { it.id == id && it.error != error }) {
                        sortAndSave(codec.updateItems { items ->
                            items.map { if (it.id == id) OutboxItem(it.id, it.accountId, it.draft, it.sendAt, it.queuedAt, it.undoSend, error) else it }
                        })
                    }
                }
            }
        } finally {
            knownIds.remove(id)
        }
    }
}

/** Schedules the outbox job of an item for its send time. */
fun scheduleSend(context: Context, id: String, sendAt: Long) = scheduleOutboxSend(context, id, sendAt)

// --- What the user is told ---------------------------------------------------------------------

/** The "sent" toast: sent_no_copy when no Sent copy was filed. */
fun showSendResultToast(services: MailSyncManager, kept: Boolean) {
    Toast.makeText(services.app, services.app.getString(if (kept) R.string.sent else R.string.sent_no_copy), Toast.LENGTH_SHORT).show()
}

/** Tells the user why a message could not be sent. */
fun showFailure(services: MailSyncManager, message: String) {
    Toast.makeText(services.app, message, Toast.LENGTH_LONG).show()
}

/** Tells the user when a message chosen to be sent later goes out. */
fun backgroundJob(services: MailSyncManager, deliveryTime: Long) {
    val app = services.app
    val time = DateUtils.formatDateTime(app, deliveryTime, DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_SHOW_TIME)
    Toast.makeText(app, app.getString(R.string.later_title) + ": " + time, Toast.LENGTH_LONG).show()
}

/** Hands the outcome of a send to the editor. */
suspend fun emitSharedFlow(notifier: suspend (Boolean) -> Unit, success: Boolean) = notifier(success)

// --- Attachments -------------------------------------------------------------------------------

/** A file on the device attached to a draft: its content URI, name and MIME type. */
class LocalAttachment(@JvmField val uri: Uri, @JvmField val name: String, @JvmField val mimeType: String) {
    companion object {
        /** The attachment a draft names by URI, with the name and type the content resolver gives. */
        @JvmStatic
        fun of(context: Context, uri: String): LocalAttachment {
            val parsed = Uri.parse(uri)
            val resolver = context.contentResolver
            var name: String? = null
            if (parsed.scheme == "content") {
                runCatching {
                    resolver.query(parsed, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use { cursor ->
                        if (cursor.moveToFirst()) name = cursor.getString(0)
                    }
                }
            }
            val fallback = parsed.lastPathSegment?.substringAfterLast('/') ?: "attachment"
            val type = runCatching { resolver.getType(parsed) }.getOrNull()
                ?: if (parsed.scheme == "file") java.net.URLConnection.guessContentTypeFromName(File(parsed.path ?: "").name) else null
            return LocalAttachment(parsed, name ?: fallback, type ?: "application/octet-stream")
        }
    }
}

/** The attachment's file name. */
val AttachmentInfo.name: String
    get() = fileName

/** NavController.navigate with options written as a raw one-argument function (Action). */
@Suppress("UNCHECKED_CAST")
fun NavHostController.c(route: Any, options: Function1<*, *>) {
    navigate(route, options as NavOptionsBuilder.() -> Unit)
}

// --- Later (snoozed messages) ------------------------------------------------------------------

/**
 * Snoozes the messages until the given time: they are kept as snoozed (and leave the message
 * lists), their notifications go, and the snooze job is timed to the earliest wake-up.
 */
suspend fun MailSyncManager.snoozeMessages(messages: Collection<MessageInfo>, until: Long) {
    if (messages.isEmpty()) return
    withContext(Dispatchers.IO) { snoozes().snooze(messages, until) }
    notifier.cancelNotifications(messages)
    runCatching { cache().notifyChanged() }
    scheduleSnoozeWork()
}

/** The "account/folder/uid" keys of the snoozed messages (SnoozeStore.snoozedKeys). */
@Suppress("UNCHECKED_CAST")
fun MailSyncManager.snoozedKeys(): Set<String> = snoozes().snoozedKeysView.value as Set<String>

/** The messages of a list without those that are snoozed. */
fun MailSyncManager.withoutSnoozed(rows: List<MessageInfo>): List<MessageInfo> {
    val snoozed = snoozedKeys()
    return if (snoozed.isEmpty()) rows else rows.filter { "${it.accountId}/${it.folder}/${it.uid}" !in snoozed }
}

// --- Feedback and the container's action queue (ErrorToastCoroutine) ---------------------------

/** What a failure says to the user: its message, or its type when it has none. */
fun Throwable.describe(): String = ErrorText.describe(this)

/** Actions of the container that must not overlap: each runs after the one before has ended. */
class ActionQueue {
    private val mutex = kotlinx.coroutines.sync.Mutex()

    suspend fun run(action: suspend () -> Unit) {
        mutex.withLock { action() }
    }
}

/** The container's action queue (one per app). */
val MailSyncManager.queue: ActionQueue
    get() = registry.getOrPut(ActionQueue::class.java) { ActionQueue() } as ActionQueue
