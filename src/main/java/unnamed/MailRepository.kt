/*
 * Connects the app to IMAP and SMTP servers through JavaMail. It lists and syncs folders, fetches
 * message summaries and full bodies, changes flags, moves and deletes messages, sends mail, and
 * opens attachments. Companion functions need no repository state: they walk MIME trees, translate
 * errors and build outgoing messages with optional PGP or S/MIME protection. Instance methods own
 * connections and caches. Every server operation goes through runWithPriority, which opens a fresh
 * store on IO, runs one block, translates failures and always closes the store. Message data lives
 * in three layers keyed by getKey: an LRU of parsed details, an LRU of raw bytes, and the on-disk
 * `settings` cache, which writes, moves and deletions keep in step.
 */
package unnamed

import android.util.Base64
import android.util.LruCache
import com.sun.mail.iap.Argument
import com.sun.mail.iap.Response
import com.sun.mail.imap.IMAPFolder
import com.sun.mail.imap.IMAPMessage
import com.sun.mail.imap.IMAPStore
import com.sun.mail.imap.protocol.BODY
import com.sun.mail.imap.protocol.FetchResponse
import com.sun.mail.imap.protocol.Status
import com.sun.mail.imap.protocol.UID
import com.raldevex.mailctrl.MailCtrlApp
import com.raldevex.mailctrl.R
import com.raldevex.mailctrl.data.accounts.Account
import com.raldevex.mailctrl.data.accounts.AccountStore
import com.raldevex.mailctrl.mail.Address
import com.raldevex.mailctrl.mail.ServerConfig
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.io.OutputStream
import java.net.ConnectException
import java.net.InetAddress
import java.net.NoRouteToHostException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.nio.charset.Charset
import java.security.SecureRandom
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Arrays
import java.util.Date
import java.util.Locale
import java.util.Properties
import java.util.SimpleTimeZone
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.regex.Pattern
import javax.activation.DataHandler
import javax.mail.AuthenticationFailedException
import javax.mail.FetchProfile
import javax.mail.Flags
import javax.mail.Folder
import javax.mail.FolderClosedException
import javax.mail.Message
import javax.mail.MessagingException
import javax.mail.Multipart
import javax.mail.Part
import javax.mail.Session
import javax.mail.UIDFolder
import javax.mail.internet.ContentType
import javax.mail.internet.InternetAddress
import javax.mail.internet.MimeBodyPart
import javax.mail.internet.MimeMessage
import javax.mail.internet.MimeMultipart
import javax.mail.internet.MimePart
import javax.mail.internet.MimeUtility
import javax.mail.search.FlagTerm
import javax.mail.search.FromStringTerm
import javax.mail.search.OrTerm
import javax.mail.search.SubjectTerm
import javax.mail.util.ByteArrayDataSource
import javax.net.ssl.SSLException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withContext
import org.bouncycastle.asn1.ASN1TaggedObject
import org.bouncycastle.asn1.ASN1Set as Asn1SetBase
import org.bouncycastle.asn1.ASN1EncodableVector as Asn1List
import org.bouncycastle.asn1.ASN1TaggedObject as TaggedValue
import org.bouncycastle.asn1.DERNull as DerNullValue
import org.bouncycastle.asn1.DEROctetString as OctetValue
import org.bouncycastle.asn1.DERSequence as DerSeq
import org.bouncycastle.asn1.DERSet as DerSetOf
import org.bouncycastle.asn1.cms.Attribute as Asn1Attribute
import org.bouncycastle.asn1.cms.ContentInfo as ContentInfoData
import org.bouncycastle.asn1.cms.IssuerAndSerialNumber as IssuerSerial
import org.bouncycastle.asn1.cms.RecipientIdentifier as RecipientIdData
import org.bouncycastle.asn1.cms.SignerIdentifier as SignerId
import org.bouncycastle.asn1.x509.AlgorithmIdentifier as AlgorithmId
import org.bouncycastle.asn1.x509.Certificate as CertificateData
import org.bouncycastle.crypto.Signer as SignerEngine
import org.bouncycastle.crypto.digests.SHA256Digest as Sha256Hash
import org.bouncycastle.crypto.encodings.PKCS1Encoding as Pkcs1Padding
import org.bouncycastle.crypto.engines.RSAEngine as RsaEngine
import org.bouncycastle.crypto.macs.HMac as Hmac
import org.bouncycastle.crypto.params.ECKeyParameters as EcKeyParams
import org.bouncycastle.crypto.params.ParametersWithRandom as KeyWithRandom
import org.bouncycastle.crypto.params.RSAKeyParameters as RsaKeyParams
import org.bouncycastle.crypto.signers.DSADigestSigner as DsaStyleSigner
import org.bouncycastle.crypto.signers.RSADigestSigner as RsaSigner
import unnamed.AccountException as MailException
import unnamed.CmsEcdsaSigner as EcdsaSigner
import unnamed.CmsEncryptedContent as EncryptedContent
import unnamed.CmsEnvelopedData as EnvelopedDataStruct
import unnamed.CmsGeneralTime as GeneralTimeValue
import unnamed.CmsKeyTransRecipient as KeyTransportRecipient
import unnamed.CmsNonceCalculator as HmacNonceCalculator
import unnamed.CmsRecipientChoice as RecipientChoice
import unnamed.CmsSignedData as SignedDataStruct
import unnamed.CmsSignerInfo as SignerInfoData
import unnamed.CmsTime as TimeValue
import unnamed.CmsTimeContent as TimeContent
import unnamed.CmsUtcTime as UtcTimeValue
import unnamed.cmsSet as DerSetOf
import com.raldevex.mailctrl.data.accounts.copy
import com.raldevex.mailctrl.data.accounts.update

// Talks to the mail servers over IMAP and SMTP.
class MailRepository(
    private val app: MailCtrlApp,
    internal val accountStore: AccountStore,
    @JvmField val settings: EncryptedFileCache,
) {
    companion object {
        /**
         * (?m) makes ^ match at every line start, so an armored block anywhere in the body counts,
         * even when indented by spaces or tabs. A marker in the middle of a line does not count.
         */
        internal val PGP_MESSAGE_REGEX = Regex("(?m)^[ \\t]*-----BEGIN PGP MESSAGE-----")

        /**
         * buildDetail checks this only after PGP_MESSAGE_REGEX fails, so a body that holds both
         * markers is treated as encrypted, not as signed.
         */
        internal val PGP_SIGNED_MESSAGE_REGEX = Regex("(?m)^[ \\t]*-----BEGIN PGP SIGNED MESSAGE-----")

        // Anything that would load content from the network.
        internal val REMOTE_RESOURCE_REGEX = Regex(
            "(?i)(\\bsrc\\s*=|\\bsrcset\\s*=|\\bbackground\\s*=|\\bposter\\s*=" +
                "|url\\s*\\(|@import)\\s*[\"']?\\s*(https?:)?//")

        // Prefix of passwords that are kept in the vault.
        private const val MASTER_PASSWORD = "vault1:"

        /**
         * Recurses through nested multiparts and returns true as soon as any leaf passes
         * isAttachment. A multipart whose content isn't a Multipart counts as having none.
         * Exceptions from part.content propagate, which is why callers wrap this in runCatching.
         */
        internal fun hasAttachment(part: Part): Boolean {
            if (part.isMimeType("multipart/*")) {
                val multipart = part.content as? Multipart ?: return false
                return (0 until multipart.count).any { hasAttachment(multipart.getBodyPart(it)) }
            }
            return isAttachment(part)
        }

        /**
         * Builds one list row from data the fetch profile has already loaded. Each header read is
         * guarded separately, so one malformed header only blanks that field. A failure outside
         * those guards, such as in getUID or isSet, makes the whole result null, and callers using
         * mapNotNull drop the message.
         */
        @JvmStatic
        @JvmName("toSummary")
        internal fun toSummary(accountId: String, folder: IMAPFolder, message: Message): MessageInfo? = runCatching {
            val folderName = folder.fullName
            val uid = folder.getUID(message)
            val from = convertAddresses(runCatching { message.from }.getOrNull()).firstOrNull()
            val to = convertAddresses(runCatching { message.getRecipients(Message.RecipientType.TO) }.getOrNull())
            val subject = runCatching { message.subject }.getOrNull()?.trim() ?: ""
            // The Date header is preferred and the server's internal date fills in when it is
            // missing or unparseable. A time of 0 stands for no date at all.
            val date = runCatching { message.sentDate }.getOrNull()
                ?: runCatching { message.receivedDate }.getOrNull()
            val time = date?.time ?: 0L
            val seen = message.isSet(Flags.Flag.SEEN)
            val flagged = message.isSet(Flags.Flag.FLAGGED)
            val answered = message.isSet(Flags.Flag.ANSWERED)
            val attachments = runCatching { hasAttachment(message) }.getOrDefault(false)
            // A size of -1 marks an unknown size; prefetchBodies' 0..limit filter then never
            // prefetches such messages.
            val size = runCatching { message.size.toLong() }.getOrDefault(-1L)
            val messageId = runCatching { (message as? MimeMessage)?.messageID }.getOrNull()
            // MessageIds.parse gets 1 here and 20 and 3 below. The merged reference list is
            // deduplicated and cut to 20 afterwards in any case.
            val firstId = messageId?.let { MessageIds.parse(1, it).firstOrNull() }
            val references = runCatching {
                // All References header lines are joined into one string before parsing. Their ids
                // come before In-Reply-To, and distinct keeps the first occurrence, so that order
                // survives.
                val header = message.getHeader("References")?.joinToString(" ")
                val inReplyTo = (message as? IMAPMessage)?.inReplyTo
                (MessageIds.parse(20, header) + MessageIds.parse(3, inReplyTo)).distinct().take(20)
            }.getOrDefault(emptyList())
            MessageInfo(accountId, folderName, uid, from, to, subject, time, seen, flagged, answered,
                attachments, size, firstId, references)
        }.getOrNull()

        /**
         * Decides in a fixed order. Signature and encryption control parts never count; an
         * attachment disposition or an embedded message always counts; an unnamed part never
         * counts; a named part counts unless it looks like content referenced by Content-ID.
         * Example: a named image/png with a Content-ID and no disposition is false, while the same
         * part with disposition attachment is true at the earlier check.
         */
        internal fun isAttachment(part: Part): Boolean {
            if (part.isMimeType("application/pgp-signature") ||
                part.isMimeType("application/pgp-encrypted") ||
                part.isMimeType("application/pkcs7-signature") ||
                part.isMimeType("application/x-pkcs7-signature")) return false
            // A malformed Content-Disposition throws; treating it as null lets the later rules
            // decide.
            val disposition = runCatching { part.disposition }.getOrNull()
            if ("attachment".equals(disposition, ignoreCase = true)) return true
            if (part.isMimeType("message/rfc822")) return true
            val name = runCatching { part.fileName }.getOrNull()
            if (name.isNullOrBlank()) return false
            // Named parts with a Content-ID are embedded content, not attachments.
            if ("inline".equals(disposition, ignoreCase = true) && contentId(part) != null) return false
            if (contentId(part) != null && part.isMimeType("image/*") && disposition == null) return false
            return true
        }

        /**
         * Lists every folder with LIST "*" and classifies it. It then asks STATUS for counts one
         * folder at a time and orders the result: special folders in a fixed type order, then the
         * rest by full path, ignoring case. A failing STATUS leaves that folder's counts at zero
         * instead of failing the whole listing.
         */
        @JvmStatic
        @JvmName("listFolders")
        internal fun listFolders(store: IMAPStore): List<FolderInfo> {
            val folders = store.defaultFolder.list("*").filterIsInstance<IMAPFolder>()
            val infos = ArrayList<FolderInfo>(folders.size)
            for (folder in folders) {
                val attributes = (runCatching { folder.attributes }.getOrNull() ?: emptyArray())
                    .map { it.lowercase(Locale.ROOT) }
                // Attributes are compared in lowercase because servers vary in case. \Noselect and
                // \NonExistent folders are still listed but marked unselectable, so findFolderName
                // never picks them.
                val selectable = "\\noselect" !in attributes && "\\nonexistent" !in attributes
                // '/' is assumed when the separator can't be read. Depth counts separators in the
                // full name, so "A/B/C" has depth 2 and a top-level folder has depth 0.
                val separator = runCatching { folder.separator }.getOrDefault('/')
                val type = folderTypeOf(folder)
                var unread = 0
                var total = 0
                // The \All folder gets no STATUS call, so it always reports 0 unread and 0 total.
                if (selectable && type != FolderType.ALL) {
                    try {
                        // STATUS goes through the folder's protocol without selecting the folder;
                        // anything other than a Status result leaves the counts at zero.
                        val status = folder.doCommand { protocol -> protocol.status(folder.fullName, null) } as? Status
                        if (status != null) {
                            unread = status.unseen
                            total = status.total
                        }
                    } catch (e: Throwable) {
                        unread = 0
                        total = 0
                    }
                }
                // Whatever case the server uses, INBOX is shown as "Inbox", since folderTypeOf
                // matches it ignoring case.
                val name = if (type == FolderType.INBOX) "Inbox" else folder.name
                val depth = folder.fullName.count { it == separator }
                // Negative STATUS values are clamped to zero.
                infos.add(FolderInfo(folder.fullName, name, type, depth, unread.coerceAtLeast(0),
                    total.coerceAtLeast(0), selectable))
            }
            // A type's index in this list is its sort key. Every type except OTHER must appear
            // here; otherwise indexOf gives -1 and that type would sort before INBOX.
            val order = listOf(FolderType.INBOX, FolderType.DRAFTS, FolderType.SENT, FolderType.ARCHIVE,
                FolderType.ALL, FolderType.FLAGGED, FolderType.JUNK, FolderType.TRASH)
            val special = infos.filter { it.type != FolderType.OTHER }
                .sortedWith(compareBy { order.indexOf(it.type) })
            val others = infos.filter { it.type == FolderType.OTHER }
                .sortedWith(compareBy(String.CASE_INSENSITIVE_ORDER) { it.fullName })
            return special + others
        }

        // Special-use attributes first, then the usual localized folder names.
        private fun folderTypeOf(folder: IMAPFolder): FolderType {
            // INBOX is matched by name before attributes because its name is reserved and
            // case-insensitive in IMAP.
            if (folder.fullName.equals("INBOX", ignoreCase = true)) return FolderType.INBOX
            val attributes = (runCatching { folder.attributes }.getOrNull() ?: emptyArray())
                .map { it.lowercase(Locale.ROOT) }
            // The first matching special-use attribute wins, so a folder marked both \Sent and
            // \Archive becomes SENT. Localized names are checked only when no attribute matches,
            // and only on the leaf name, so "Work/Sent" also becomes SENT.
            return when {
                "\\sent" in attributes -> FolderType.SENT
                "\\drafts" in attributes -> FolderType.DRAFTS
                "\\trash" in attributes -> FolderType.TRASH
                "\\junk" in attributes -> FolderType.JUNK
                "\\archive" in attributes -> FolderType.ARCHIVE
                "\\all" in attributes -> FolderType.ALL
                "\\flagged" in attributes -> FolderType.FLAGGED
                else -> when (folder.name.lowercase(Locale.ROOT)) {
                    "entw\u00fcrfe", "drafts", "concepten", "draft", "brouillons" -> FolderType.DRAFTS
                    "archives", "archiv", "archief", "archive" -> FolderType.ARCHIVE
                    "corbeille", "papierkorb", "bin", "trash", "deleted messages", "deleted", "prullenbak",
                    "deleted items" -> FolderType.TRASH
                    "envoy\u00e9s", "verzonden", "verzonden items", "sent", "sent items", "sent mail",
                    "sent messages", "gesendet" -> FolderType.SENT
                    "junk e-mail", "ongewenst", "junk", "spam" -> FolderType.JUNK
                    else -> FolderType.OTHER
                }
            }
        }

        /**
         * Reads the whole stream into memory in 16 KiB chunks and throws MailException once the
         * running total exceeds limit, so at most one chunk past the limit is read. A stream of
         * exactly limit bytes is accepted. The stream is not closed here; callers wrap it in use.
         */
        internal fun readLimited(stream: InputStream, limit: Long): ByteArray {
            val out = ByteArrayOutputStream()
            val buffer = ByteArray(16384)
            var total = 0L
            while (true) {
                val read = stream.read(buffer)
                if (read < 0) break
                total += read
                if (total > limit) throw MailException(appString(R.string.error_too_big), null)
                out.write(buffer, 0, read)
            }
            return out.toByteArray()
        }

        // Decoded text of a part; falls back to the raw stream when the transfer encoding is broken.
        internal fun readText(part: Part): String {
            // 6291456 bytes is 6 MiB. The decoded stream is tried first.
            val bytes = try {
                part.inputStream.use { readLimited(it, 6291456L) }
            } catch (e: MailException) {
                // An oversize body becomes a placeholder text, so the rest of the message still
                // opens.
                return appString(R.string.message_too_long)
            } catch (e: Exception) {
                // When decoding fails, for example on broken base64, the undecoded bytes are read
                // instead. A part that is neither a MimeBodyPart nor a MimeMessage yields an empty
                // string.
                val raw = (part as? MimeBodyPart)?.rawInputStream
                    ?: (part as? MimeMessage)?.rawInputStream
                    ?: return ""
                try {
                    raw.use { readLimited(it, 6291456L) }
                } catch (e: MailException) {
                    return appString(R.string.message_too_long)
                }
            }
            // Decodes with the part's declared charset, or with UTF-8 when the charset is missing
            // or unknown to the JVM.
            return String(bytes, getCharset(part))
        }

        /**
         * Runs before anything is built. If any account name or address, identity, recipient name
         * or address, subject, or attachment name or type holds control characters, the whole send
         * fails. The body text is not in this list.
         */
        internal fun validateHeaders(account: Account, request: ComposeRequest) {
            val identity = account.identity(request.identityId)
            val values = buildList {
                add(account.name)
                add(account.email)
                add(identity.email)
                add(identity.name)
                for (address in request.to + request.cc + request.bcc) {
                    add(address.email)
                    add(address.name)
                }
                add(request.subject)
                for (attachment in request.attachments) {
                    add(attachment.name)
                    add(attachment.mimeType)
                }
            }
            if (values.any { HeaderText.hasControlChars(it) }) {
                throw MailException(appString(R.string.error_control_chars), null)
            }
        }

        // Path is the dotted 1-based part number, e.g. "2.1".
        @JvmStatic
        @JvmName("findPart")
        internal fun findPart(message: Message, path: String): Part {
            var part: Part = message
            // An empty path means the message itself, which matches the "" path that collectParts
            // gives a single-part message.
            if (path.isEmpty()) return message
            // Each segment steps one level down: "2.1" takes body part index 1 of the top
            // multipart, then index 0 inside it. A non-multipart level, a non-number or an
            // out-of-range index all give the same attachment-gone error.
            for (index in path.split('.')) {
                val multipart = part.content as? Multipart
                    ?: throw MailException(appString(R.string.error_attachment_gone), null)
                val number = index.toIntOrNull()
                    ?: throw MailException(appString(R.string.error_attachment_gone), null)
                val position = number - 1
                if (position < 0 || position >= multipart.count) {
                    throw MailException(appString(R.string.error_attachment_gone), null)
                }
                part = multipart.getBodyPart(position)
            }
            return part
        }

        /**
         * Maps any failure to an exception the UI can show. A certificate rejected during this
         * connection wins over everything else, so the user can choose to trust it. Exceptions
         * this code already produced pass through unchanged. Otherwise the cause chain is searched
         * for known network, TLS or login causes. Last, the message text is checked for STARTTLS
         * and login phrases.
         */
        @JvmStatic
        @JvmName("translateError")
        internal fun translateError(e: Exception, trust: CertificateTrust?): Throwable {
            if (trust != null) {
                val cert = trust.lastFailedCertificate
                val untrusted = if (cert != null) {
                    UntrustedCertificateException("The server's certificate isn't trusted", trust.host,
                        CertificateTrust.fingerprint(cert), cert.subjectX500Principal.name,
                        cert.issuerX500Principal.name, cert.notAfter.time)
                } else {
                    null
                }
                if (untrusted != null) return untrusted
            }
            // Exceptions that were already translated are returned as they are, so passing through
            // a second translateError doesn't wrap them again.
            if (e is UntrustedCertificateException || e is AuthException || e is MailException || e is LockedException) {
                return e
            }
            // An AuthFailure, such as the missing-password error from getPassword, also passes
            // through unchanged.
            if (e is AuthFailure) return e
            var cause: Throwable? = e
            while (cause != null) {
                if (cause is AuthenticationFailedException) return authError(cause.message, e)
                if (cause is UnknownHostException) return MailException(appString(R.string.error_unknown_host), e)
                if (cause is SocketTimeoutException) return MailException(appString(R.string.error_timeout), e)
                if (cause is ConnectException || cause is NoRouteToHostException) {
                    return MailException(appString(R.string.error_connect), e)
                }
                if (cause is SSLException) return MailException(appString(R.string.error_tls), e)
                // JavaMail links wrapped causes through nextException, so that link is followed
                // before the standard cause.
                if (cause is MessagingException) {
                    cause = cause.nextException ?: cause.cause
                    continue
                }
                cause = cause.cause
            }
            // This point is reached only when no known cause was found in the chain.
            val message = e.message ?: ""
            if (message.contains("STARTTLS", ignoreCase = true)) {
                return MailException(appString(R.string.error_starttls), e)
            }
            // A message without any of these login phrases is shown as it is, or as a generic text
            // when blank. A message with one of them becomes an AuthException through authError.
            if (!message.contains("[AUTHENTICATIONFAILED]", ignoreCase = true) &&
                !message.contains("Invalid credentials", ignoreCase = true) &&
                !message.contains("Application-specific password", ignoreCase = true)) {
                return MailException(if (message.isBlank()) appString(R.string.error_generic) else message, e)
            }
            return authError(message, e)
        }

        /**
         * Returns -1 when the response has no UID item.
         */
        @JvmStatic
        @JvmName("uidOf")
        internal fun uidOf(response: FetchResponse): Long = response.getItem(UID::class.java)?.uid ?: -1L

        /**
         * UID FETCH uids (items) on an open folder: the FETCH responses that carry a UID, in
         * server order; a NO or BAD answer throws (ImapCommands, for UidFetchCommand's doCommand).
         */
        @JvmStatic
        fun runListCommand(folder: IMAPFolder, uids: String, items: String): List<FetchResponse> =
            ImapCommands.runListCommand(folder, uids, items)

        /**
         * Sends one raw IMAP command with a single string argument and returns every response it
         * produced. The unchecked cast holds because the lambda itself returns a list.
         */
        internal fun runCommand(folder: IMAPFolder, command: String, argument: String): List<Response> =
            folder.doCommand { protocol -> protocol.command(command, Argument().writeString(argument)).toList() }
                as List<Response>

        /**
         * Entries that aren't InternetAddress are dropped. Null input gives an empty list, and a
         * missing name or address becomes an empty string rather than null.
         */
        internal fun convertAddresses(addresses: Array<javax.mail.Address>?): List<Address> =
            (addresses ?: emptyArray()).filterIsInstance<InternetAddress>().map {
                Address(it.personal?.trim() ?: "", it.address?.trim() ?: "")
            }

        // Bytes of a whole-message BODY[] item, null for sections and partial fetches.
        internal fun bodyBytes(response: FetchResponse): ByteArray? {
            // A section such as "1.2" or a positive origin marks a part or partial fetch, not the
            // whole message.
            val body = response.getItem(BODY::class.java)
                ?.takeIf { it.section.isNullOrEmpty() && it.origin <= 0 } ?: return null
            return body.byteArray?.newBytes
        }

        /**
         * Recomputes the account's special folders from a listing. Archive falls back to the \All
         * folder. A type with no selectable folder becomes null, which clears any earlier setting.
         */
        @JvmStatic
        @JvmName("withFolderNames")
        internal fun withFolderNames(account: Account, folders: List<FolderInfo>): Account =
            account.copy(
                sentFolder = findFolderName(folders, FolderType.SENT),
                draftsFolder = findFolderName(folders, FolderType.DRAFTS),
                trashFolder = findFolderName(folders, FolderType.TRASH),
                archiveFolder = findFolderName(folders, FolderType.ARCHIVE) ?: findFolderName(folders, FolderType.ALL),
                junkFolder = findFolderName(folders, FolderType.JUNK))

        /**
         * Turns a server's login rejection into a user message. Whitespace is collapsed and the
         * text cut to 300 characters. App-password hints get their own message, and hints about
         * signing in through a browser or WEBALERT get another. Anything else shows the generic
         * login error with the server's text appended, or the generic error alone when the server
         * said nothing.
         */
        internal fun authError(message: String?, e: Exception): AuthException {
            val text = Pattern.compile("\\s+").matcher(message ?: "").replaceAll(" ").trim().take(300)
            if (text.contains("Application-specific password", ignoreCase = true)) {
                return AuthException(appString(R.string.error_app_password), e)
            }
            if (!text.contains("web browser", ignoreCase = true) && !text.contains("WEBALERT", ignoreCase = true)) {
                if (text.isBlank()) return AuthException(appString(R.string.error_auth), e)
                return AuthException(appString(R.string.error_auth) + "\n\n" + appString(R.string.server_said, text), e)
            }
            return AuthException(appString(R.string.error_web_login), e)
        }

        /**
         * Only selectable folders qualify. When several folders share a type, the first in
         * listFolders order wins.
         */
        internal fun findFolderName(folders: List<FolderInfo>, type: FolderType): String? =
            folders.firstOrNull { it.type == type && it.selectable }?.fullName

        /**
         * Builds the detail shown to the user. Body text, HTML and attachments come from
         * collectParts. The crypto wrapper is then picked by priority: PGP/MIME encrypted,
         * PGP/MIME signed, S/MIME enveloped, S/MIME opaque, S/MIME detached-signed, and finally
         * inline PGP armor in the plain text. Detached signed variants are recognised only when
         * raw bytes are given, because the signed part is cut from them.
         */
        internal fun buildDetail(summary: MessageInfo, message: MimeMessage, raw: ByteArray?): MessageDetail {
            val state = PartCollector()
            val attachments = state.attachments
            collectParts(message, "", state)
            val pgp = runCatching { PgpMime.detect(message, 0) }.getOrNull()
            val crypto: CryptoContent? = when (pgp) {
                is PgpMimeEncrypted -> PgpEncryptedContent(pgp.data)
                else -> {
                    // The signed part is taken from the raw bytes at its path rather than
                    // re-serialized, because a detached signature covers the bytes exactly as they
                    // were sent.
                    val signed = (pgp as? PgpMimeSigned)?.let { info ->
                        raw?.let { PgpMime.extractPart(it, info.path) }?.let { PgpSignedContent(it, info.signature) }
                    }
                    signed ?: run {
                        val smime = runCatching { Smime.detect(message, 0) }.getOrNull()
                        when (smime) {
                            is SmimeEnveloped -> SmimeEncryptedContent(smime.data)
                            is SmimeOpaque -> SmimeOpaqueContent(smime.data)
                            else -> (smime as? SmimeDetached)?.let { info ->
                                raw?.let { PgpMime.extractPart(it, info.path) }
                                    ?.let { SmimeSignedContent(it, info.signature) }
                            } ?: state.text?.let { text ->
                                when {
                                    PGP_MESSAGE_REGEX.containsMatchIn(text) -> InlinePgpContent(text)
                                    PGP_SIGNED_MESSAGE_REGEX.containsMatchIn(text) ->
                                        InlineSignedContent(text, state.textCharset)
                                    else -> null
                                }
                            }
                        }
                    }
                }
            }
            // Encrypted bodies are shown only after decryption.
            if (crypto is PgpEncryptedContent || crypto is SmimeEncryptedContent || crypto is SmimeOpaqueContent) {
                // What collectParts found here is only the encrypted container, so it is cleared;
                // openDecrypted fills these fields after decryption.
                attachments.clear()
                state.text = null
                state.html = null
            }
            val html = state.html
            val fromEmail = summary.from?.email
            val cc = convertAddresses(runCatching { message.getRecipients(Message.RecipientType.CC) }.getOrNull())
            val bcc = convertAddresses(runCatching { message.getRecipients(Message.RecipientType.BCC) }.getOrNull())
            // Reply-To entries equal to the sender are dropped, so only a different reply address
            // remains.
            val replyTo = convertAddresses(runCatching { message.replyTo }.getOrNull())
                .filter { !it.email.equals(fromEmail, ignoreCase = true) }
            val messageId = runCatching { message.messageID }.getOrNull()
            // Only the first References header is kept here, unlike toSummary, which joins all of
            // them.
            val references = runCatching { message.getHeader("References")?.firstOrNull() }.getOrNull()
            val text = state.text
            val inlineImages = state.inlineImages
            // Only HTML is searched for remote content; plain text never counts.
            val hasRemoteContent = html != null && REMOTE_RESOURCE_REGEX.containsMatchIn(html)
            val unsubscribeHeader = runCatching { message.getHeader("List-Unsubscribe")?.firstOrNull() }.getOrNull()
            val unsubscribe = if (unsubscribeHeader != null) {
                // The header holds angle-bracketed URIs. An https entry is preferred over a mailto
                // one and other schemes are ignored, so a header listing a mailto and then an
                // https entry yields the https one.
                val links = Regex("<([^>]+)>").findAll(unsubscribeHeader).map { it.groupValues[1].trim() }.toList()
                links.firstOrNull { it.startsWith("https://", ignoreCase = true) }
                    ?: links.firstOrNull { it.startsWith("mailto:", ignoreCase = true) }
            } else {
                null
            }
            // The Autocrypt header is capped at 65536 characters.
            val autocrypt = runCatching { message.getHeader("Autocrypt")?.firstOrNull() }.getOrNull()?.take(65536)
            return MessageDetail(summary, cc, bcc, replyTo, messageId, references, html, text, attachments,
                inlineImages, hasRemoteContent, unsubscribe, crypto, autocrypt, false, false)
        }

        /**
         * Key shared by every cache and by the disk store. A UID is unique only within its folder,
         * so moves and deletions must evict entries under the old folder's key.
         */
        @JvmStatic
        @JvmName("getKey")
        internal fun getKey(accountId: String, folder: String, uid: Long): String = "$accountId|$folder|$uid"

        /**
         * Builds the outgoing message in one of three shapes. S/MIME signing and/or enveloping
         * applies when request.smime is set, plain MIME when neither smime nor pgp is set, and
         * PGP/MIME encryption or signing otherwise. A protected body is first built as a separate
         * inner part, serialized once, and those exact bytes are signed or encrypted. saveChanges
         * runs last so the headers are final.
         */
        internal fun buildMimeMessage(session: Session, account: Account, request: ComposeRequest): OutgoingMessage {
            val bcc = request.bcc
            val subject = request.subject
            val cc = request.cc
            val to = request.to
            val identity = account.identity(request.identityId)
            val senderName = identity.name
            val senderEmail = identity.email
            // The domain after the last '@' is passed to OutgoingMessage. An address without '@'
            // yields the whole address, and a blank result gives "localhost".
            val domain = senderEmail.substringAfterLast('@', senderEmail)
            val message = OutgoingMessage(session, if (domain.isBlank()) "localhost" else domain)
            // A blank display name is passed as null, so no empty quoted name is written.
            message.setFrom(InternetAddress(senderEmail, if (senderName.isBlank()) null else senderName, "UTF-8"))
            if (to.isNotEmpty()) message.setRecipients(Message.RecipientType.TO, toInternetAddresses(to))
            if (cc.isNotEmpty()) message.setRecipients(Message.RecipientType.CC, toInternetAddresses(cc))
            if (bcc.isNotEmpty()) message.setRecipients(Message.RecipientType.BCC, toInternetAddresses(bcc))
            val pgp = request.pgp
            // With protected headers the real subject travels inside the encrypted part.
            val protectSubject = request.protectHeaders && pgp != null && pgp.recipientKeys.isNotEmpty() &&
                !subject.isBlank()
            // Only encrypted PGP mail hides the subject. The outer header then says "..." and the
            // real subject goes into the inner part's headers further down.
            message.setSubject(if (protectSubject) "..." else subject, "UTF-8")
            message.sentDate = Date()
            // Reply headers go through HeaderText.sanitize and are left out when nothing remains.
            request.inReplyTo?.let { HeaderText.sanitize(it) }?.takeIf { !it.isBlank() }?.let {
                message.setHeader("In-Reply-To", it)
            }
            request.references?.let { HeaderText.sanitize(it) }?.takeIf { !it.isBlank() }?.let {
                // fold(12, ...) counts the 12 characters of "References: " that already start the
                // line.
                message.setHeader("References", MimeUtility.fold(12, it))
            }
            val smime = request.smime
            // S/MIME takes precedence when both smime and pgp are set.
            if (smime != null) {
                val recipients = smime.recipients
                val inner = InnerBodyPart()
                // With forSigning true, setBody fixes the transfer encodings, so the bytes
                // serialized next are the same bytes that are later written out.
                setBody(inner, request, true)
                // content holds the exact bytes that are hashed and, when encrypting, enveloped.
                var content = PgpMime.partBytes(inner)
                val signer = smime.signer
                val nullParam = DerNullValue.INSTANCE
                val multipart: MimeMultipart?
                if (signer != null) {
                    val signingTime = Date()
                    val key = signer.privateKey
                    // The SHA-256 of the inner part becomes the message-digest attribute. The key
                    // then signs the encoded attribute set, not the content itself.
                    val digest = Sha256Hash()
                    digest.update(content, 0, content.size)
                    val contentHash = ByteArray(32)
                    digest.finish(contentHash, 0)
                    val capabilities = Asn1List()
                    // The capabilities attribute lists AES-256-CBC before AES-128-CBC.
                    capabilities.add(DerSeq(NistOids.AES256_CBC))
                    capabilities.add(DerSeq(NistOids.AES128_CBC))
                    val attributes = Asn1List()
                    val dataType = CmsOids.DATA
                    // The signed attributes are content type (id-data), signing time, message
                    // digest and capabilities, in that order.
                    attributes.add(Asn1Attribute(Pkcs9Oids.CONTENT_TYPE, DerSetOf(dataType)))
                    val time = TimeValue()
                    val zone = SimpleTimeZone(0, "Z")
                    val locale = FixedLocale.locale
                    // The signing time is formatted in a zero-offset zone, and the appended Z
                    // marks UTC.
                    val format: DateFormat = SimpleDateFormat("yyyyMMddHHmmss", locale)
                    format.timeZone = zone
                    val stamp = format.format(signingTime) + "Z"
                    val year = stamp.substring(0, 4).toInt()
                    // Dates between 1950 and 2049 are encoded as UTCTime, others as GeneralizedTime.
                    val timeContent: TimeContent
                    // Inside the window, stamp.substring(2) drops the first two year digits for
                    // UTCTime. Both branches re-parse the string only to check that it is well
                    // formed; the parsed result is discarded.
                    if (year in 1950..2049) {
                        val utc = UtcTimeValue()
                        utc.contents = Asn1Strings.toBytes(stamp.substring(2))
                        try {
                            SimpleDateFormat("yyMMddHHmmssz", locale).parse(utc.timeString())
                        } catch (e: ParseException) {
                            throw Asn1Errors.wrap("invalid date string", e)
                        }
                        timeContent = utc
                    } else {
                        val general = GeneralTimeValue()
                        general.contents = Asn1Strings.toBytes(stamp)
                        try {
                            general.parsedDate()
                        } catch (e: ParseException) {
                            throw Asn1Errors.wrap("invalid date string", e)
                        }
                        timeContent = general
                    }
                    time.value = timeContent
                    attributes.add(Asn1Attribute(Pkcs9Oids.SIGNING_TIME, DerSetOf(time)))
                    attributes.add(Asn1Attribute(Pkcs9Oids.MESSAGE_DIGEST, DerSetOf(OctetValue(contentHash))))
                    val capabilitySeq = DerSeq(capabilities)
                    capabilitySeq.encodedLength = -1
                    attributes.add(Asn1Attribute(PkcsOids.SMIME_CAPABILITIES, DerSetOf(capabilitySeq)))
                    val signedAttributes = DerSetOf(attributes, true, 0.toByte())
                    signedAttributes.encodedLength = -1
                    // These encoded attribute bytes are what the private key signs below.
                    val signedBytes = signedAttributes.encoded()
                    // RSA keys sign over SHA-256 under the rsaEncryption id with NULL parameters.
                    // EC keys use ECDSA over SHA-256 with nonces from an HMAC-SHA-256 calculator.
                    // Any other key type fails the send.
                    val engine: Pair<SignerEngine, AlgorithmId> = when (key) {
                        is RsaKeyParams -> Pair(RsaSigner(Sha256Hash()), AlgorithmId(PkcsOids.RSA_ENCRYPTION, nullParam))
                        is EcKeyParams -> {
                            val calculator = HmacNonceCalculator()
                            val hmac = Hmac(Sha256Hash())
                            calculator.mac = hmac
                            // The calculator starts with zeroed key and state arrays, each the
                            // size of the MAC output.
                            calculator.key = ByteArray(hmac.macSize)
                            calculator.state = ByteArray(hmac.macSize)
                            val ecdsa = EcdsaSigner(false)
                            ecdsa.nonceCalculator = calculator
                            Pair(DsaStyleSigner(ecdsa, Sha256Hash()), AlgorithmId(EcOids.ECDSA_SHA256))
                        }
                        else -> throw SmimeException(SmimeError.UNSUPPORTED)
                    }
                    val signerEngine = engine.first
                    val signatureAlgorithm = engine.second
                    signerEngine.init(true, key)
                    signerEngine.update(signedBytes, 0, signedBytes.size)
                    val signature = signerEngine.sign()
                    val digestAlgorithm = AlgorithmId(NistOids.SHA256)
                    val certificate = signer.certificate()
                    // The signer is identified by issuer and serial number, matching the
                    // SignerInfo version 1 set below.
                    val issuerSerial = IssuerSerial(certificate)
                    val signerId = SignerId(issuerSerial)
                    val signatureValue = OctetValue(signature)
                    val signerInfo = SignerInfoData()
                    signerInfo.version = Asn1Int.ONE
                    signerInfo.signerId = signerId
                    signerInfo.digestAlgorithm = digestAlgorithm
                    signerInfo.signedAttributes = signedAttributes
                    signerInfo.signatureAlgorithm = signatureAlgorithm
                    signerInfo.signature = signatureValue
                    signerInfo.unsignedAttributes = null
                    val digestAlgorithms = DerSetOf(digestAlgorithm)
                    // The ContentInfo has no content, so the signature is detached; the signed
                    // bytes travel as the first body of the multipart/signed.
                    val contentInfo = ContentInfoData(dataType, null)
                    val chain = Asn1List()
                    // Every certificate of the signer's chain is embedded in the certificates set.
                    for (cert in signer.chain) chain.add(cert)
                    val certificates = DerSetOf(chain, true, 0.toByte())
                    certificates.encodedLength = -1
                    val signerInfos: Asn1SetBase = DerSetOf(signerInfo)
                    val signedData = SignedDataStruct()
                    val contentType = contentInfo.contentType
                    var hasOtherCerts = false
                    var hasV1AttrCerts = false
                    var hasV2AttrCerts = false
                    // Tagged entries in the certificate set are classified by tag number: 1 and 2
                    // are attribute certificates and 3 is another format. These raise the required
                    // version.
                    for (item in certificates.elements) {
                        if (item is TaggedValue) {
                            when (ASN1TaggedObject.getInstance(item).tagNo) {
                                1 -> hasV1AttrCerts = true
                                2 -> hasV2AttrCerts = true
                                3 -> hasOtherCerts = true
                            }
                        }
                    }
                    // SignedData version as required by the certificates, signers and content type.
                    signedData.version = when {
                        hasOtherCerts -> Asn1Int.FIVE
                        hasV2AttrCerts -> Asn1Int.FOUR
                        // Here the set holds plain certificates, the one signer is version 1 and
                        // the content is id-data, so the version comes out as 1.
                        !hasV1AttrCerts &&
                            signerInfos.elements.none { SignerInfoData.from(it).version.equalsValue(3) } &&
                            CmsOids.DATA.matches(contentType) -> Asn1Int.ONE
                        else -> Asn1Int.THREE
                    }
                    signedData.digestAlgorithms = digestAlgorithms
                    signedData.contentInfo = contentInfo
                    signedData.certificates = certificates
                    signedData.crls = null
                    signedData.signerInfos = signerInfos
                    signedData.certificatesBer = false
                    signedData.crlsBer = false
                    signedData.digestsBer = false
                    signedData.signersBer = false
                    // The SignedData is wrapped in a ContentInfo, and its encoding becomes the
                    // smime.p7s part.
                    val signedDataBytes = ContentInfoData(CmsOids.SIGNED_DATA, signedData).encoded()
                    // micalg sha-256 must agree with the digest algorithm used above.
                    multipart = ParameterizedMultipart("signed",
                        listOf(LabeledOption("protocol", "application/pkcs7-signature"), LabeledOption("micalg", "sha-256")))
                    // The first body is the content that was hashed, handed over as the serialized
                    // bytes.
                    multipart.addBodyPart(RawBodyPart(content))
                    val signaturePart = MimeBodyPart()
                    val source = ByteArrayDataSource(signedDataBytes, "application/pkcs7-signature")
                    signaturePart.dataHandler = DataHandler(source)
                    signaturePart.setHeader("Content-Type", "application/pkcs7-signature; name=\"smime.p7s\"")
                    signaturePart.setHeader("Content-Transfer-Encoding", "base64")
                    signaturePart.setHeader("Content-Disposition", "attachment; filename=\"smime.p7s\"")
                    signaturePart.setHeader("Content-Description", "S/MIME Cryptographic Signature")
                    multipart.addBodyPart(signaturePart)
                } else {
                    multipart = null
                }
                // Encryption wraps the signed multipart when there is a signer, otherwise the
                // inner part. The multipart is re-serialized inside a new inner part first.
                if (recipients.isNotEmpty()) {
                    if (multipart != null) {
                        val signedPart = InnerBodyPart()
                        signedPart.setContent(multipart)
                        content = PgpMime.partBytes(signedPart)
                    }
                    val random = SecureRandom()
                    if (recipients.isEmpty()) throw SmimeException(SmimeError.CANT_ENCRYPT_TO)
                    // A new 256-bit content key and a 128-bit IV encrypt the content with
                    // AES-256-CBC; the key is then wrapped once per recipient.
                    val contentKey = ByteArray(32)
                    random.nextBytes(contentKey)
                    val iv = ByteArray(16)
                    random.nextBytes(iv)
                    val encrypted = SmimeCrypto.cbc(AesFactory.create(), true, contentKey, iv, content)
                    val recipientInfos = Asn1List()
                    // Certificates with equal SmimeCrypto.recipientKey values count as one
                    // recipient, and the first is kept, so each recipient gets a single
                    // RecipientInfo.
                    val seen = HashSet<Any>()
                    val distinct = ArrayList<CertificateData>()
                    for (cert in recipients) {
                        if (seen.add(SmimeCrypto.recipientKey(cert))) distinct.add(cert)
                    }
                    for (cert in distinct) {
                        val publicKey = runCatching { PublicKeys.fromInfo(cert.tbs.publicKeyInfo) }.getOrNull()
                        // Only RSA certificates can receive mail here; an unreadable or non-RSA
                        // key aborts the whole send.
                        if (publicKey !is RsaKeyParams) throw SmimeException(SmimeError.CANT_ENCRYPT_TO)
                        val padding = Pkcs1Padding(RsaEngine())
                        padding.init(true, KeyWithRandom(publicKey, random))
                        // The 32-byte content key is padded with PKCS#1 and encrypted under the
                        // recipient's RSA key.
                        val wrappedKey = padding.process(contentKey, 32)
                        val issuerSerial = IssuerSerial(cert)
                        val recipientId = RecipientIdData(issuerSerial)
                        val keyAlgorithm = AlgorithmId(PkcsOids.RSA_ENCRYPTION, nullParam)
                        val keyValue = OctetValue(wrappedKey)
                        val transport = KeyTransportRecipient()
                        // An issuer-and-serial identifier gives version 0; a tagged identifier
                        // gives version 2.
                        transport.version = if (issuerSerial.toPrimitive() is TaggedValue) Asn1Int.TWO else Asn1Int.ZERO
                        transport.recipientId = recipientId
                        transport.algorithm = keyAlgorithm
                        transport.encryptedKey = keyValue
                        val choice = RecipientChoice()
                        choice.info = transport
                        recipientInfos.add(choice)
                    }
                    // The content key is zeroed once every recipient has its wrapped copy.
                    Arrays.fill(contentKey, 0, 32, 0.toByte())
                    val encryptedContent = EncryptedContent()
                    encryptedContent.contentType = CmsOids.DATA
                    // The IV travels as the parameter of the AES-256-CBC algorithm identifier.
                    encryptedContent.algorithm = AlgorithmId(NistOids.AES256_CBC, OctetValue(iv))
                    encryptedContent.content = OctetValue(encrypted)
                    val recipientSet = DerSetOf(recipientInfos, true, 0.toByte())
                    recipientSet.encodedLength = -1
                    val envelope = EnvelopedDataStruct()
                    // EnvelopedData version: 3 for pwri/ori recipients, 0 if all are v0 ktri, else 2.
                    var allVersionZero = true
                    var version = -1
                    for (element in recipientSet.elements) {
                        val info = RecipientChoice.from(element).info
                        if (info is TaggedValue && info.tagClass == 128 && (info.tagNo == 3 || info.tagNo == 4)) {
                            version = 3
                            break
                        }
                        allVersionZero = allVersionZero &&
                            (if (info is TaggedValue) false else KeyTransportRecipient.from(info).version.equalsValue(0))
                    }
                    // Every recipient here is a version-0 key transport built above, so the loop
                    // finds no tag 3 or 4 and the result is version 0.
                    if (version < 0) version = if (allVersionZero) 0 else 2
                    envelope.version = Asn1Int.valueOf(version)
                    envelope.originator = null
                    envelope.recipientInfos = recipientSet
                    envelope.encryptedContent = encryptedContent
                    envelope.unprotectedAttributes = null
                    val envelopedBytes = ContentInfoData(CmsOids.ENVELOPED_DATA, envelope).encoded()
                    val source = ByteArrayDataSource(envelopedBytes, "application/pkcs7-mime")
                    // The whole message body becomes the base64 smime.p7m of type enveloped-data,
                    // with no multipart around it.
                    message.dataHandler = DataHandler(source)
                    message.setHeader("Content-Type",
                        "application/pkcs7-mime; smime-type=enveloped-data; name=\"smime.p7m\"")
                    message.setHeader("Content-Transfer-Encoding", "base64")
                    message.setHeader("Content-Disposition", "attachment; filename=\"smime.p7m\"")
                    message.setHeader("Content-Description", "S/MIME Encrypted Message")
                } else {
                    // S/MIME with neither a signer nor recipients fails instead of falling back to
                    // a plain send.
                    if (multipart == null) throw SmimeException(SmimeError.NOT_SMIME)
                    message.setContent(multipart)
                }
            } else if (pgp == null) {
                // Plain mail: forSigning is false, so JavaMail chooses the transfer encodings.
                setBody(message, request, false)
            } else {
                val signingKey = pgp.signingKey
                val recipientKeys = pgp.recipientKeys
                val inner = InnerBodyPart()
                setBody(inner, request, true)
                // With protected headers, the inner part gets the parameter protected-headers=v1
                // and copies of Subject, From, To and Cc, so the decrypting client sees the real
                // values.
                if (protectSubject) {
                    // updateHeaders fills in Content-Type so it can be parsed and extended on the
                    // next lines.
                    inner.updateHeaders()
                    val type = ContentType(inner.contentType)
                    type.setParameter("protected-headers", "v1")
                    inner.setHeader("Content-Type", type.toString())
                    // The fold widths 9 and 4 below match the lengths of "Subject: ", "To: " and
                    // "Cc: ".
                    inner.setHeader("Subject", MimeUtility.fold(9, MimeUtility.encodeText(subject, "UTF-8", null)))
                    inner.setHeader("From",
                        InternetAddress(senderEmail, if (senderName.isBlank()) null else senderName, "UTF-8").toString())
                    if (to.isNotEmpty()) {
                        inner.setHeader("To", MimeUtility.fold(4, InternetAddress.toString(toInternetAddresses(to))))
                    }
                    if (cc.isNotEmpty()) {
                        inner.setHeader("Cc", MimeUtility.fold(4, InternetAddress.toString(toInternetAddresses(cc))))
                    }
                }
                val content = PgpMime.partBytes(inner)
                if (recipientKeys.isNotEmpty()) {
                    // The signing key, which may be null, is passed to Pgp.encrypt together with
                    // the recipient keys.
                    val encrypted = Pgp.encrypt(content, recipientKeys, signingKey)
                    // A multipart/encrypted holds a fixed "Version: 1" control part, then the
                    // armored ciphertext with CRLF line endings.
                    val multipart: MimeMultipart = ParameterizedMultipart("encrypted",
                        listOf(LabeledOption("protocol", "application/pgp-encrypted")))
                    val versionBytes = "Version: 1\r\n".toByteArray(Charsets.US_ASCII)
                    multipart.addBodyPart(PgpMime.createPart(versionBytes, "application/pgp-encrypted",
                        "PGP/MIME version identification", null))
                    multipart.addBodyPart(PgpMime.createPart(PgpMime.toCrlf(encrypted),
                        "application/octet-stream; name=\"encrypted.asc\"", "OpenPGP encrypted message",
                        "inline; filename=\"encrypted.asc\""))
                    message.setContent(multipart)
                } else {
                    // Signing without encrypting needs a signing key, so a pgp request with no
                    // recipients and no key fails here.
                    if (signingKey == null) throw PgpException(PgpError.NO_SIGNING_KEY)
                    val generator = Pgp.signatureGenerator(signingKey)
                    generator.update(content)
                    val out = ByteArrayOutputStream()
                    val builder = ArmorStream.builder()
                    // Armor headers are cleared, so the signature block carries none.
                    builder.clearHeaders()
                    val armored = builder.build(out)
                    generator.generate().encode(armored)
                    armored.close()
                    val signature = out.toByteArray()
                    // micalg pgp-sha256 names the hash. The first body is the exact signed bytes,
                    // and the second is the armored detached signature.
                    val multipart: MimeMultipart = ParameterizedMultipart("signed",
                        listOf(LabeledOption("micalg", "pgp-sha256"), LabeledOption("protocol", "application/pgp-signature")))
                    multipart.addBodyPart(RawBodyPart(content))
                    multipart.addBodyPart(PgpMime.createPart(PgpMime.toCrlf(signature),
                        "application/pgp-signature; name=\"signature.asc\"", "OpenPGP digital signature",
                        "attachment; filename=\"signature.asc\""))
                    message.setContent(multipart)
                }
            }
            // The Autocrypt header goes on the outer message, outside any protection.
            request.autocrypt?.let { message.setHeader("Autocrypt", it) }
            // saveChanges computes the final headers and returns the message that send transmits.
            message.saveChanges()
            return message
        }

        /**
         * A blank name becomes null, so the address is written without a display name; names are
         * encoded as UTF-8.
         */
        internal fun toInternetAddresses(addresses: List<Address>): Array<javax.mail.Address> =
            addresses.map { address ->
                InternetAddress(address.email, if (address.name.isBlank()) null else address.name, "UTF-8")
            }.toTypedArray()

        /**
         * getMessagesByUID gives null for UIDs that no longer exist. These are dropped, so the
         * result can be shorter than uids and its order follows the server's answer.
         */
        internal fun getMessagesByUid(folder: IMAPFolder, uids: List<Long>): Array<Message> =
            folder.getMessagesByUID(uids.toLongArray()).filterNotNull().toTypedArray()

        /**
         * Any failure, or a result that isn't a Boolean, counts as the capability being absent.
         */
        internal fun hasCapability(folder: IMAPFolder, capability: String): Boolean {
            val result = runCatching {
                folder.doCommand { protocol -> protocol.hasCapability(capability) } as? Boolean
            }.getOrNull()
            return result ?: false
        }

        /**
         * Expunges the \Deleted messages: with UIDPLUS only these; without it the folder-wide
         * EXPUNGE, which also removes any other message already flagged \Deleted.
         */
        internal fun expungeDeleted(folder: IMAPFolder, messages: Array<Message>) {
            if (hasCapability(folder, "UIDPLUS")) folder.expunge(messages) else folder.expunge()
        }

        /**
         * The MIME charset label is first mapped to a Java name. A missing, malformed or
         * unsupported label falls back to UTF-8.
         */
        internal fun getCharset(part: Part): Charset {
            val label = runCatching { ContentType(part.contentType).getParameter("charset") }.getOrNull()
            return label?.let {
                runCatching { Charset.forName(MimeUtility.javaCharset(it)) }.getOrNull()
            } ?: Charsets.UTF_8
        }

        // Walks the MIME tree: first text/html and text/plain become the body, the rest are
        // attachments; small inline images are kept as data: URLs.
        internal fun collectParts(part: Part, path: String, state: PartCollector) {
            // Children get 1-based dotted paths that match findPart, so the second child of the
            // first part is "1.2".
            if (part.isMimeType("multipart/*")) {
                val multipart = part.content as? Multipart ?: return
                for (i in 0 until multipart.count) {
                    collectParts(multipart.getBodyPart(i),
                        if (path.isEmpty()) (i + 1).toString() else "$path.${i + 1}", state)
                }
                return
            }
            // An unparseable Content-Type is treated as application/octet-stream, which puts the
            // part among the attachments.
            val mimeType = runCatching { ContentType(part.contentType).baseType.lowercase(Locale.ROOT) }
                .getOrDefault("application/octet-stream")
            val cid = contentId(part)
            val size = runCatching { part.size.toLong() }.getOrDefault(-1L)
            // PGP and S/MIME control parts are never listed.
            if (mimeType == "application/pgp-signature" || mimeType == "application/pgp-encrypted") return
            if (Smime.isSmimeType(mimeType)) return
            // Only the first non-attachment text/html and text/plain parts become bodies. Later
            // non-attachment text parts, such as a second text/plain or an inline text/calendar,
            // fall through every branch and are dropped.
            if (!isAttachment(part) && mimeType == "text/html" && state.html == null) {
                state.html = readText(part)
            } else if (!isAttachment(part) && mimeType == "text/plain" && state.text == null) {
                state.text = readText(part)
                // The charset name is kept alongside the text for InlineSignedContent.
                state.textCharset = getCharset(part).name()
            } else if (isAttachment(part) || !mimeType.startsWith("text/")) {
                val fileName = runCatching { part.fileName }.getOrNull()?.takeIf { !it.isBlank() }
                    ?: if (mimeType == "message/rfc822") "message.eml" else "attachment"
                // An image with a Content-ID is inline unless its disposition says attachment.
                // Either way it is still listed among the attachments, with this flag.
                val inline = cid != null && mimeType.startsWith("image/") &&
                    !"attachment".equals(runCatching { part.disposition }.getOrNull(), ignoreCase = true)
                state.attachments.add(AttachmentInfo(path, fileName, mimeType, size, cid, inline))
                // An inline image of known size up to 3 MiB is embedded while the total stays
                // within 12 MiB. Example: after 11 MiB are embedded, a 2 MiB image is listed but
                // not embedded. A read failure just leaves the image out of inlineImages.
                if (inline && cid != null && size in 0L..3145728L && state.inlineBytes + size <= 12582912L) {
                    runCatching {
                        val bytes = part.inputStream.use { readLimited(it, 3145728L) }
                        // The total grows by the bytes actually read, which can differ from the
                        // declared size.
                        state.inlineBytes += bytes.size.toLong()
                        state.inlineImages[cid] = "data:$mimeType;base64," + Base64.encodeToString(bytes, Base64.NO_WRAP)
                    }
                }
            }
        }

        /**
         * Returns the Content-ID without angle brackets, so "<x1>" becomes "x1". Non-MIME parts,
         * read errors and blank ids give null.
         */
        internal fun contentId(part: Part): String? {
            if (part !is MimePart) return null
            val raw = runCatching { part.contentID }.getOrNull()?.trim() ?: return null
            return raw.removePrefix("<").removeSuffix(">").ifBlank { null }
        }

        /**
         * Without attachments, the body is a single UTF-8 text part. With attachments, it is a
         * multipart/mixed: the text comes first, then each file with its name and an attachment
         * disposition. forSigning fixes quoted-printable for text and base64 for files.
         */
        internal fun setBody(part: MimePart, request: ComposeRequest, forSigning: Boolean) {
            val attachments = request.attachments
            val text = request.body
            if (attachments.isEmpty()) {
                part.setText(text, "UTF-8")
                if (forSigning) part.setHeader("Content-Transfer-Encoding", "quoted-printable")
                return
            }
            val multipart = MimeMultipart("mixed")
            val textPart = MimeBodyPart()
            textPart.setText(text, "UTF-8")
            if (forSigning) textPart.setHeader("Content-Transfer-Encoding", "quoted-printable")
            multipart.addBodyPart(textPart)
            for (attachment in request.attachments) {
                val filePart = MimeBodyPart()
                val source = ByteArrayDataSource(attachment.data,
                    attachment.mimeType.ifBlank { "application/octet-stream" })
                filePart.dataHandler = DataHandler(source)
                filePart.fileName = attachment.name
                filePart.disposition = "attachment"
                if (forSigning) filePart.setHeader("Content-Transfer-Encoding", "base64")
                multipart.addBodyPart(filePart)
            }
            part.setContent(multipart)
        }

        /**
         * A null flag set reads as every flag clear. Callers pass the message's mod-sequence as
         * hash.
         */
        @JvmStatic
        @JvmName("toFlagState")
        internal fun toFlagState(flags: Flags?, hash: Long): FlagState = FlagState(
            seen = flags?.contains(Flags.Flag.SEEN) == true,
            flagged = flags?.contains(Flags.Flag.FLAGGED) == true,
            answered = flags?.contains(Flags.Flag.ANSWERED) == true,
            hash = hash)

        // Size of a page of older messages loaded on demand.
        private const val OLDER_PAGE = 50

        // Most new messages one periodic check reports.
        private const val NEW_MAIL_LIMIT = 50

        // Messages listed by the speed test.
        private const val SPEED_TEST_LIST = 50

        // The names Java callers use for getKey, withFolderNames and createSession.
        @JvmStatic
        fun cacheKey(accountId: String, folder: String, uid: Long): String = getKey(accountId, folder, uid)

        @JvmStatic
        fun withFolders(account: Account, folders: List<FolderInfo>): Account = withFolderNames(account, folders)

        /**
         * createSession with its defaults chosen by mask as Kotlin does for omitted arguments: bit 8
         * leaves out the envelope sender, bit 16 keeps the 30 s read timeout (always kept here).
         */
        @JvmStatic
        fun buildSession(
            repository: MailRepository,
            config: ServerConfig,
            smtp: Boolean,
            trust: CertificateTrust,
            from: String?,
            mask: Int,
        ): Pair<Session, String> =
            repository.createSession(config, smtp, trust, if (mask and 8 != 0) null else from)
    }

    /**
     * Keyed by "accountId|PRIORITY". cancelJobsFor and cancelAll remove entries here and close
     * their connections.
     */
    internal val activeJobs = ConcurrentHashMap<String, ImapConnection>()

    internal val loadingJobs = ConcurrentHashMap<String, Mutex>()

    /**
     * SupervisorJob keeps one failed background job, such as a mark-as-read, from cancelling the
     * others; work runs on IO.
     */
    private val coroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    @Volatile private var stateRef: Any? = null

    /**
     * Loaded for list pages, so toSummary can read envelope, flags, structure, size, UID and
     * References from what the fetch already brought in.
     */
    private val fetchProfile = FetchProfile().apply {
        add(FetchProfile.Item.ENVELOPE)
        add(FetchProfile.Item.FLAGS)
        add(FetchProfile.Item.CONTENT_INFO)
        add(FetchProfile.Item.SIZE)
        add(UIDFolder.FetchProfileItem.UID)
        add("References")
    }

    private val bodyFetchProfile = FetchProfile().apply {
        add(FetchProfile.Item.CONTENT_INFO)
    }

    // Parsed messages.
    @JvmField var messageCache: LruCache<String, MessageDetail> = LruCache<String, MessageDetail>(50)

    // Decrypted PGP/MIME content, needed to open its attachments.
    @JvmField var pgpAttachmentCache: LruCache<String, ByteArray> = LruCache<String, ByteArray>(10)

    // Raw message bytes.
    @JvmField var attachmentCache: LruCache<String, ByteArray> = LruCache<String, ByteArray>(346)

    /**
     * A session without properties, used in this class only to parse stored or decrypted bytes,
     * never to connect.
     */
    private val sessionLazy = lazy { Session.getInstance(Properties()) }

    /**
     * Patches only details already in messageCache; UIDs with no cached detail are skipped. Flags
     * other than SEEN, FLAGGED and ANSWERED are ignored.
     */
    fun updateCachedFlags(accountId: String, folder: String, uids: List<Long>, flag: Flags.Flag, value: Boolean) {
        for (uid in uids) {
            val key = getKey(accountId, folder, uid)
            val detail = messageCache.get(key) ?: continue
            val summary = detail.summary
            val updated = when (flag) {
                Flags.Flag.SEEN -> summary.copy(seen = value)
                Flags.Flag.FLAGGED -> summary.copy(flagged = value)
                Flags.Flag.ANSWERED -> summary.copy(answered = value)
                else -> continue
            }
            messageCache.put(key, detail.copy(summary = updated))
        }
    }

    /**
     * Does nothing for an empty list or when source and target are the same. After the move, the
     * old keys are evicted from memory and disk, because in IMAP the moved messages get new UIDs
     * in the target folder.
     */
    suspend fun moveMessages(accountId: String, folder: String, uids: ArrayList<Long>, target: String) {
        if (uids.isEmpty() || folder == target) return
        runWithPriority(accountId, ConnectionPriority.USER) { store ->
            val source = store.getFolder(folder) as IMAPFolder
            source.open(Folder.READ_WRITE)
            try {
                val messages = getMessagesByUid(source, uids)
                if (messages.isNotEmpty()) {
                    val targetFolder = store.getFolder(target)
                    if (hasCapability(source, "MOVE")) {
                        source.moveMessages(messages, targetFolder)
                    } else {
                        // No MOVE: copy, then delete from the source folder.
                        source.copyMessages(messages, targetFolder)
                        source.setFlags(messages, Flags(Flags.Flag.DELETED), true)
                        expungeDeleted(source, messages)
                    }
                }
            } finally {
                // close(false) expunges nothing. A failure while closing is ignored, so it can't
                // replace the move's own result.
                runCatching { source.close(false) }
            }
        }
        evictCaches(accountId, folder, uids)
        withContext(Dispatchers.IO) {
            for (uid in uids) settings.delete(getKey(accountId, folder, uid))
        }
    }

    /**
     * The folder must already be open. Loads the newest count messages by sequence number, not
     * UID, with start clamped to 1. Example: 120 messages and count 50 load 71..120 with hasMore
     * true, while 30 messages load 1..30 with false. The rows come out sorted by ascending UID.
     */
    fun fetchRecentPage(account: Account, folder: IMAPFolder, count: Int): MailResult {
        val total = folder.messageCount
        if (total <= 0) return MailResult(emptyList(), false)
        val start = Math.max(1, total - count + 1)
        val messages = folder.getMessages(start, total)
        folder.fetch(messages, fetchProfile)
        checkFetched(folder)
        val summaries = messages
            .mapNotNull { toSummary(account.id, folder, it) }
            .sortedBy { it.uid }
        return MailResult(summaries, start > 1)
    }

    /**
     * Tries the memory cache first, then the disk cache, then the server, and each level refills
     * the faster ones. Only a server fetch carries live flags; cached copies take theirs from
     * summary. Every path ends in applyReadState, which may mark the message seen.
     */
    suspend fun loadMessage(accountId: String, folder: String, uid: Long, markRead: Boolean, summary: MessageInfo?): MessageDetail {
        val key = getKey(accountId, folder, uid)
        messageCache.get(key)?.let { return applyReadState(key, it, markRead) }
        val cached: Pair<MessageDetail, ByteArray?>? = withContext(Dispatchers.IO) {
            // Disk entries are parsed on IO, with flags taken only from summary.
            settings.read(key)?.let { bytes ->
                Pair(parseRawMessage(accountId, folder, uid, bytes, summary, null), bytes)
            }
        }
        if (cached != null) {
            messageCache.put(key, cached.first)
            cached.second?.let { attachmentCache.put(key, it) }
            return applyReadState(key, cached.first, markRead)
        }
        // MessageFetchContinuation 0 fetches it on the account's session; a message gone from the
        // server says so.
        val fetch = MessageFetchContinuation(0)
        fetch.folderName = folder
        fetch.uid = uid
        fetch.repository = this
        fetch.extra = summary
        @Suppress("UNCHECKED_CAST")
        val fetched = withContext(Dispatchers.IO) {
            AccountConnector(this@MailRepository, accountId, ConnectionPriority.USER, fetch).connect()
        } as Pair<MessageDetail, ByteArray?>
        val detail = fetched.first
        val raw = fetched.second
        messageCache.put(key, detail)
        if (raw != null) {
            attachmentCache.put(key, raw)
            // The raw bytes are also written to disk so the next load finds them there.
            withContext(Dispatchers.IO) { settings.write(key, raw) }
        }
        return applyReadState(key, detail, markRead)
    }

    /**
     * Opens a long-lived connection with INBOX open read-only. Its read timeout of 840000 ms is 14
     * minutes, against the default of 30 s. The caller owns the returned store and must close it.
     * On failure the store is closed here and the error is translated with the certificate trust.
     */
    fun openIdleSession(accountId: String): StoreSession {
        val account = accountStore.findAccount(accountId)
            ?: throw MailException(appString(R.string.error_no_account), null)
        val password = getPassword(account)
        val trust = CertificateTrust.create(account.imap.host, account.trustedCertificates)
        // Clears any earlier certificate failure, so translateError reports only a rejection from
        // this connection.
        trust.lastFailedCertificate = null
        val session = createSession(account.imap, false, trust, readTimeout = 840000)
        val store = session.first.getStore(session.second) as IMAPStore
        try {
            val config = account.imap
            store.connect(config.host, config.port, config.username, password)
            val hasIdle = store.hasCapability("IDLE")
            val inbox = store.getFolder("INBOX") as IMAPFolder
            inbox.open(Folder.READ_ONLY)
            return StoreSession(store, inbox, hasIdle)
        } catch (e: Exception) {
            try {
                store.close()
            } catch (ignored: Throwable) {
            }
            throw translateError(e, trust)
        }
    }

    /**
     * Throws AuthFailure when the account has no secret, and LockedException when the stored value
     * can't be decrypted or the vault returns nothing. Values that start with the vault prefix are
     * opened through accountStore.vault; any other decrypted value is the password itself.
     */
    fun getPassword(account: Account): String {
        if (accountStore.hasNoSecret(account)) {
            throw AuthFailure(appString(R.string.error_password_needed))
        }
        val stored = account.encryptedPassword
        var password: String? = null
        if (stored.isNotEmpty()) {
            val decrypted = PasswordCipher.decrypt(stored)
            if (decrypted != null) {
                password = if (decrypted.startsWith(MASTER_PASSWORD)) accountStore.vault.open(decrypted) else decrypted
            }
        }
        return password ?: throw LockedException(appString(R.string.error_locked))
    }

    // Downloads bodies of small messages into the disk cache, in batches of at most
    // 2 MiB or 40 messages.
    suspend fun prefetchBodies(accountId: String, folder: String, summaries: List<MessageInfo>) {
        // Low-data mode lowers the per-message cap from 300 KiB (307200) to 256 KiB (262144).
        val lowData = settings.lowDataMode
        val limit = if (lowData) 262144 else 307200
        val pending = withContext(Dispatchers.IO) {
            // Messages of unknown size (-1) and messages already on disk are skipped.
            summaries.filter { it.size in 0L..limit.toLong() && settings.read(getKey(accountId, folder, it.uid)) == null }
        }
        if (pending.isEmpty()) return
        val batches = ArrayList<List<MessageInfo>>()
        var current = ArrayList<MessageInfo>()
        var bytes = 0L
        for (summary in pending) {
            // A batch is closed before a message that would push it past 2 MiB, or once it holds
            // 40 messages; an empty batch always takes the next message. Example: sizes of 1.5,
            // 0.4 and 0.3 MiB give the batches [1.5, 0.4] and [0.3].
            if (current.isNotEmpty() && (bytes + summary.size > 2097152L || current.size >= 40)) {
                batches.add(current)
                current = ArrayList()
                bytes = 0L
            }
            current.add(summary)
            bytes += summary.size
        }
        if (current.isNotEmpty()) batches.add(current)
        for (batch in batches) {
            val byUid = batch.associateBy { it.uid }
            // Each batch runs on its own connection at SYNC priority.
            val fetched = runWithPriority(accountId, ConnectionPriority.SYNC) { store ->
                val imapFolder = store.getFolder(folder) as IMAPFolder
                imapFolder.open(Folder.READ_ONLY)
                try {
                    getMessagesByUid(imapFolder, batch.map { it.uid }).map { message ->
                        Pair(imapFolder.getUID(message), ByteArrayOutputStream().also { message.writeTo(it) }.toByteArray())
                    }
                } finally {
                    runCatching { imapFolder.close(false) }
                }
            }
            withContext(Dispatchers.IO) {
                for ((uid, body) in fetched) {
                    // Only UIDs requested in this batch are written.
                    if (byUid[uid] != null) settings.write(getKey(accountId, folder, uid), body)
                }
            }
        }
    }

    /**
     * Validates the headers, gets the password, builds the message on a session for the account's
     * SMTP server, then connects and sends to every recipient, Bcc included. The transport is
     * always closed. The built message is returned to the caller.
     */
    suspend fun send(accountId: String, request: ComposeRequest): OutgoingMessage {
        return withContext(Dispatchers.IO) {
            val account = accountStore.findAccount(accountId)
                ?: throw MailException(appString(R.string.error_no_account), null)
            validateHeaders(account, request)
            val password = getPassword(account)
            val trust = CertificateTrust.create(account.smtp.host, account.trustedCertificates)
            // The identity's address is set as mail.smtp.from, which JavaMail uses as the envelope
            // sender.
            val session = createSession(account.smtp, true, trust, from = account.identity(request.identityId).email)
            // The message is built before connecting, so a build failure such as a missing key
            // never opens a connection. Such failures are also not passed through translateError.
            val message = buildMimeMessage(session.first, account, request)
            val transport = session.first.getTransport(session.second)
            try {
                transport.connect(account.smtp.host, account.smtp.port, account.smtp.username, password)
                transport.sendMessage(message, message.allRecipients)
            } catch (e: Exception) {
                throw translateError(e, trust)
            } finally {
                runCatching { transport.close() }
            }
            message
        }
    }

    /**
     * Searches on the server for the query in the subject OR the sender, and returns the UIDs of
     * the last matches in the order the server returned them.
     */
    suspend fun search(accountId: String, folder: String, query: String, limit: Int): List<Long> =
        runWithPriority(accountId, ConnectionPriority.USER) { store ->
            val imapFolder = store.getFolder(folder) as IMAPFolder
            imapFolder.open(Folder.READ_ONLY)
            try {
                imapFolder.search(OrTerm(SubjectTerm(query), FromStringTerm(query)))
                    .takeLast(limit.toShort().toInt())
                    .map { imapFolder.getUID(it) }
            } finally {
                runCatching { imapFolder.close(false) }
            }
        }

    /**
     * Parses a standalone file with an empty folder name and UID 0; the result is not put in any
     * cache.
     */
    suspend fun openEml(accountId: String, bytes: ByteArray): MessageDetail =
        withContext(Dispatchers.IO) { parseRawMessage(accountId, "", 0L, bytes, null, null) }

    /**
     * Builds a new JavaMail session for one protocol: smtps or imaps for SSL, smtp or imap
     * otherwise, with every key under mail.<protocol>. Connecting may take 15 s, writes 30 s and
     * reads readTimeout. The protocol name is returned with the session for getStore or
     * getTransport.
     */
    fun createSession(
        config: ServerConfig,
        smtp: Boolean,
        trust: CertificateTrust,
        from: String? = null,
        readTimeout: Int = 30000,
    ): Pair<Session, String> {
        val socketFactory = trust.socketFactory
        val protocol = if (smtp) {
            if (config.security == SecurityMode.SSL) "smtps" else "smtp"
        } else if (config.security == SecurityMode.SSL) {
            "imaps"
        } else {
            "imap"
        }
        val properties = Properties()
        val prefix = "mail.$protocol"
        val security = config.security
        properties.put("$prefix.host", config.host)
        properties.put("$prefix.port", config.port.toString())
        properties.put("$prefix.connectiontimeout", "15000")
        properties.put("$prefix.timeout", readTimeout.toString())
        properties.put("$prefix.writetimeout", "30000")
        properties.put("$prefix.auth.mechanisms", "PLAIN LOGIN")
        if (security != SecurityMode.NONE) {
            properties.put("$prefix.ssl.protocols", "TLSv1.3 TLSv1.2")
        }
        when (security) {
            SecurityMode.SSL -> {
                properties.put("$prefix.ssl.enable", "true")
                // Both TLS modes use the socket factory from CertificateTrust, so certificate
                // decisions go through it.
                properties.put("$prefix.ssl.socketFactory", socketFactory.value)
                properties.put("$prefix.ssl.checkserveridentity", "false")
            }
            SecurityMode.STARTTLS -> {
                properties.put("$prefix.starttls.enable", "true")
                // With required set, the connection fails instead of going on unencrypted when the
                // server doesn't offer STARTTLS; translateError then shows the STARTTLS message.
                properties.put("$prefix.starttls.required", "true")
                properties.put("$prefix.ssl.socketFactory", socketFactory.value)
                properties.put("$prefix.ssl.checkserveridentity", "false")
            }
            SecurityMode.NONE -> properties.put("$prefix.starttls.enable", "false")
        }
        if (smtp) {
            properties.put("$prefix.auth", "true")
            // A fixed bracketed IP literal is sent as the EHLO name instead of the device's
            // hostname.
            properties.put("$prefix.localhost", "[127.0.0.1]")
            if (from != null) properties.put("$prefix.from", from)
        } else {
            // peek fetches bodies without setting \Seen, so messages are marked read only through
            // applyReadState.
            properties.put("$prefix.peek", "true")
            // Bodies are fetched in chunks of 1 MiB.
            properties.put("$prefix.fetchsize", "1048576")
            properties.put("$prefix.partialfetch", "true")
            properties.put("$prefix.connectionpooltimeout", "300000")
            properties.put("$prefix.compress.enable", "true")
        }
        // Lenient parsing of addresses and encoded words accepts malformed headers instead of
        // throwing.
        properties.put("mail.mime.address.strict", "false")
        properties.put("mail.mime.decodetext.strict", "false")
        properties.put("mail.mime.decodefilename", "true")
        properties.put("mail.mime.encodefilename", "true")
        return Pair(Session.getInstance(properties), protocol)
    }

    /**
     * Sets or clears one flag on the server, then mirrors the change into messageCache. UIDs that
     * no longer exist are skipped by getMessagesByUid.
     */
    suspend fun setFlag(accountId: String, folder: String, uids: List<Long>, flag: Flags.Flag, value: Boolean) {
        if (uids.isEmpty()) return
        runWithPriority(accountId, ConnectionPriority.USER) { store ->
            val imapFolder = store.getFolder(folder) as IMAPFolder
            imapFolder.open(Folder.READ_WRITE)
            try {
                imapFolder.setFlags(getMessagesByUid(imapFolder, uids), Flags(flag), value)
            } finally {
                runCatching { imapFolder.close(false) }
            }
        }
        updateCachedFlags(accountId, folder, uids, flag, value)
    }

    /**
     * When asked to mark an unseen message read, it updates the cached detail at once and sets the
     * server flag in a background job. The caller doesn't wait for the server; when the server
     * can't be reached, its flag stays until the next sync.
     */
    fun applyReadState(cacheKey: String, detail: MessageDetail, markRead: Boolean): MessageDetail {
        if (markRead) {
            val summary = detail.summary
            if (!summary.seen) {
                val updated = detail.copy(summary = summary.copy(seen = true))
                messageCache.put(cacheKey, updated)
                coroutineScope.launch {
                    runCatching { setFlag(summary.accountId, summary.folder, listOf(summary.uid), Flags.Flag.SEEN, true) }
                }
                return updated
            }
        }
        return detail
    }

    /**
     * The cursor does the sync itself on a SYNC connection and receives this repository.
     * Afterwards MailCacheCoroutine 6 brings the folder's memory and disk caches in line: all of
     * them are dropped when the server reset its UIDs, else the removed UIDs and stale flags.
     */
    suspend fun syncFolder(accountId: String, folder: String, cursor: SyncCursor, limit: Int): FolderSyncResult {
        val result = runWithPriority(accountId, ConnectionPriority.SYNC) { store ->
            cursor.sync(store, folder, this, limit)
        }
        @Suppress("UNCHECKED_CAST")
        withContext(Dispatchers.IO, MailCacheCoroutine(this, accountId, folder, result, null, 6.toByte()) as suspend CoroutineScope.() -> Any?)
        return result
    }

    /**
     * Checks new credentials by connecting with the given password instead of the stored one and
     * listing the folders; the store is closed either way.
     */
    suspend fun verifyAccount(account: Account, password: String): List<FolderInfo> =
        withContext(Dispatchers.IO) {
            val store = connectStore(account, password)
            try {
                listFolders(store)
            } finally {
                runCatching { store.close() }
            }
        }

    /**
     * Gets the attachment as a cache file through attachmentFile, then reads the whole file into
     * memory.
     */
    suspend fun readAttachment(accountId: String, folder: String, uid: Long, attachment: AttachmentInfo): ByteArray {
        val file = attachmentFile(accountId, folder, uid, attachment)
        return withContext(Dispatchers.IO) { file.readBytes() }
    }

    /**
     * Runs block on IO on the account's store for this priority through AccountConnector, which
     * keeps the store open between calls (cancelJobsFor and cancelAll close it), so block must
     * finish its work and keep no folders or messages after returning. Exceptions from block are
     * translated without certificate trust; connection errors are already translated in
     * connectStore.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun <T> runWithPriority(accountId: String, priority: ConnectionPriority, block: (IMAPStore) -> T): T =
        withContext(Dispatchers.IO) {
            AccountConnector(this@MailRepository, accountId, priority) { _, session -> block(session.store) }.connect() as T
        }

    /**
     * Parses raw bytes into a detail. Header values parsed from the bytes win over summary, except
     * the date, where a positive summary date wins. Server flags win over summary flags, which win
     * over false. The size is the raw byte count.
     */
    fun parseRawMessage(
        accountId: String,
        folder: String,
        uid: Long,
        bytes: ByteArray,
        summary: MessageInfo?,
        flags: FlagState?,
    ): MessageDetail {
        val message = MimeMessage(getSession(), ByteArrayInputStream(bytes))
        val from = convertAddresses(runCatching { message.from }.getOrNull()).firstOrNull() ?: summary?.from
        val parsedTo = convertAddresses(runCatching { message.getRecipients(Message.RecipientType.TO) }.getOrNull())
        val to: List<Address> = if (parsedTo.isEmpty()) summary?.to ?: emptyList() else parsedTo
        val subject = runCatching { message.subject }.getOrNull()?.trim() ?: summary?.subject ?: ""
        val date = summary?.date?.takeIf { it > 0L }
            ?: runCatching { message.sentDate?.time }.getOrNull()
            ?: 0L
        val seen = flags?.seen ?: summary?.seen ?: false
        val flagged = flags?.flagged ?: summary?.flagged ?: false
        val answered = flags?.answered ?: summary?.answered ?: false
        val attachments = summary?.hasAttachments ?: runCatching { hasAttachment(message) }.getOrDefault(false)
        return buildDetail(
            MessageInfo(accountId, folder, uid, from, to, subject, date, seen, flagged, answered, attachments,
                bytes.size.toLong()),
            message, bytes)
    }

    // Writes the part into a fresh directory in the cache; the directory is removed on failure.
    fun saveAttachment(part: Part, attachment: AttachmentInfo): File {
        // Each save gets its own random directory, so files with the same name don't overwrite
        // each other.
        val dir = File(app.cacheDir, "attachments/" + UUID.randomUUID())
        dir.mkdirs()
        // Path separators, reserved characters and control characters become '_'. Leading dots are
        // removed and the name is cut to 120 characters, so "../a:b" becomes "_a_b".
        val cleaned = Pattern.compile("[\\\\/:*?\"<>|\\p{Cntrl}]").matcher(attachment.fileName).replaceAll("_")
            .trim().trimStart('.').take(120)
        val name = if (cleaned.isBlank()) "attachment" else cleaned
        val file = File(dir, name)
        try {
            FileOutputStream(file).use { out ->
                val content = if (part.isMimeType("message/rfc822")) part.content else null
                if (content is MimeMessage) {
                    content.writeTo(out)
                } else {
                    part.inputStream.use { it.copyTo(out) }
                }
            }
            return file
        } catch (e: Exception) {
            runCatching { dir.deleteRecursively() }
            throw e
        }
    }

    /**
     * Works on INBOX only, using CONDSTORE's CHANGEDSINCE. It returns the new flags of messages
     * from sinceUid up to the last UID whose mod-sequence is above modSeq, keyed by UID. The
     * server must support CONDSTORE.
     */
    suspend fun fetchFlagChanges(accountId: String, sinceUid: Long, modSeq: Long): Map<Long, FlagState> =
        runWithPriority(accountId, ConnectionPriority.SYNC) { store ->
            val inbox = store.getFolder("INBOX") as IMAPFolder
            inbox.open(Folder.READ_ONLY)
            try {
                inbox.getMessagesByUIDChangedSince(sinceUid, UIDFolder.LASTUID, modSeq).associate {
                    inbox.getUID(it) to toFlagState(it.flags, (it as IMAPMessage).modSeq)
                }
            } finally {
                runCatching { inbox.close(false) }
            }
        }

    /**
     * Removes and closes the account's connection for each priority; the closing happens in the
     * background.
     */
    fun cancelJobsFor(accountId: String) {
        for (priority in ConnectionPriority.entries) {
            activeJobs.remove("$accountId|${priority.name}")?.let(::cancelJob)
        }
    }

    fun cancelAll() {
        // The keys are copied to a list before anything is removed.
        for (key in activeJobs.keys.toList()) activeJobs.remove(key)?.let(::cancelJob)
    }

    fun cancelJob(connection: ImapConnection) {
        // The close runs in a background coroutine, so the caller isn't held up by a slow server.
        coroutineScope.launch { connection.close() }
    }

    /**
     * Connects a new IMAP store with a CertificateTrust for the host. On failure the store is
     * closed and the error is translated with that trust, so a rejected certificate comes out as
     * UntrustedCertificateException.
     */
    fun connectStore(account: Account, password: String): IMAPStore {
        val trust = CertificateTrust.create(account.imap.host, account.trustedCertificates)
        trust.lastFailedCertificate = null
        val session = createSession(account.imap, false, trust)
        val store = session.first.getStore(session.second) as IMAPStore
        try {
            val config = account.imap
            store.connect(config.host, config.port, config.username, password)
            return store
        } catch (e: Exception) {
            try {
                store.close()
            } catch (ignored: Throwable) {
            }
            throw translateError(e, trust)
        }
    }

    // Parses decrypted content; plain text without MIME headers is shown as is.
    fun openDecrypted(detail: MessageDetail, bytes: ByteArray): Pair<MessageDetail, CryptoContent?> {
        val summary = detail.summary
        // Looks only at the first line within the first 200 bytes. If it doesn't start like a
        // header name followed by ':', the data is shown as plain UTF-8 text; "Content-Type:
        // text/plain" counts as MIME, while "Hello there" is plain.
        val head = String(bytes, 0, Math.min(bytes.size, 200), Charsets.ISO_8859_1).substringBefore('\n')
        if (!Pattern.compile("^[A-Za-z][A-Za-z0-9-]*:").matcher(head).find()) {
            val plain = detail.copy(html = null, text = String(bytes, Charsets.UTF_8), attachments = emptyList(),
                inlineImages = emptyMap(), hasRemoteContent = false, crypto = null, decrypted = true)
            return Pair(plain, null)
        }
        val message = MimeMessage(getSession(), ByteArrayInputStream(bytes))
        val state = PartCollector()
        collectParts(message, "", state)
        // The decrypted bytes are kept so attachments with pgp: ids can be opened. Only 10
        // messages are kept; for older ones attachmentFile reports the attachment as locked.
        pgpAttachmentCache.put(getKey(summary.accountId, summary.folder, summary.uid), bytes)
        // Only signatures are looked for inside the decrypted data; encrypted layers are not
        // checked again.
        val pgp = runCatching { PgpMime.detect(message, 0) }.getOrNull() as? PgpMimeSigned
        var crypto: CryptoContent? = null
        if (pgp != null) {
            crypto = PgpMime.extractPart(bytes, pgp.path)?.let { PgpSignedContent(it, pgp.signature) }
        }
        if (crypto == null) {
            val smime = runCatching { Smime.detect(message, 0) }.getOrNull()
            crypto = when (smime) {
                is SmimeDetached -> PgpMime.extractPart(bytes, smime.path)?.let { SmimeSignedContent(it, smime.signature) }
                is SmimeOpaque -> SmimeOpaqueContent(smime.data)
                else -> null
            }
        }
        val subject = runCatching {
            // The outer subject is replaced only when the decrypted part has its own Subject
            // header, which covers the "..." placeholder of protected headers.
            if (message.getHeader("Subject") != null) message.subject else null
        }.getOrNull()?.trim()
        val html = state.html
        val updatedSummary = if (!subject.isNullOrEmpty()) summary.copy(subject = subject) else summary
        val text = state.text
        // Part ids get the pgp: prefix, so attachmentFile reads them from the decrypted bytes
        // instead of the server.
        val attachments = state.attachments.map { attachment ->
            AttachmentInfo("pgp:" + attachment.partId, attachment.fileName, attachment.mimeType, attachment.size,
                attachment.contentId, attachment.inline)
        }
        // crypto is cleared on the detail and returned separately as the second value of the pair.
        val updated = detail.copy(summary = updatedSummary, html = html, text = text, attachments = attachments,
            inlineImages = state.inlineImages,
            hasRemoteContent = html != null && REMOTE_RESOURCE_REGEX.containsMatchIn(html),
            crypto = null, decrypted = true)
        return Pair(updated, crypto)
    }

    // Moves to the trash folder, or deletes for good when already in it.
    suspend fun deleteMessages(accountId: String, folder: String, uids: ArrayList<Long>) {
        if (uids.isEmpty()) return
        // When no trash folder is configured, or the messages are already in it, they are flagged
        // \Deleted and expunged for good.
        val trash = accountStore.findAccount(accountId)?.trashFolder
        if (trash != null && trash != folder) {
            moveMessages(accountId, folder, uids, trash)
            return
        }
        runWithPriority(accountId, ConnectionPriority.USER) { store ->
            val imapFolder = store.getFolder(folder) as IMAPFolder
            imapFolder.open(Folder.READ_WRITE)
            try {
                val messages = getMessagesByUid(imapFolder, uids)
                if (messages.isNotEmpty()) {
                    imapFolder.setFlags(messages, Flags(Flags.Flag.DELETED), true)
                    expungeDeleted(imapFolder, messages)
                }
            } finally {
                runCatching { imapFolder.close(false) }
            }
        }
        evictCaches(accountId, folder, uids)
        withContext(Dispatchers.IO) {
            for (uid in uids) settings.delete(getKey(accountId, folder, uid))
        }
    }

    /**
     * Tries, in order: decrypted PGP content for pgp: ids, then raw bytes from memory or disk,
     * then a fresh server fetch. A failure while parsing cached bytes falls through to the server;
     * only pgp: ids fail without reaching it.
     */
    suspend fun attachmentFile(accountId: String, folder: String, uid: Long, attachment: AttachmentInfo): File {
        if (attachment.partId.startsWith("pgp:")) {
            val decrypted = pgpAttachmentCache.get(getKey(accountId, folder, uid))
                ?: throw MailException(appString(R.string.pgp_attachment_locked), null)
            return withContext(Dispatchers.IO) {
                val message = MimeMessage(getSession(), ByteArrayInputStream(decrypted))
                saveAttachment(findPart(message, attachment.partId.removePrefix("pgp:")), attachment)
            }
        }
        val key = getKey(accountId, folder, uid)
        // Bytes read from disk are not put back into attachmentCache here.
        val raw = attachmentCache.get(key) ?: withContext(Dispatchers.IO) { settings.read(key) }
        if (raw != null) {
            val file = withContext(Dispatchers.IO) {
                runCatching {
                    val message = MimeMessage(getSession(), ByteArrayInputStream(raw))
                    saveAttachment(findPart(message, attachment.partId), attachment)
                }.getOrNull()
            }
            if (file != null) return file
        }
        return runWithPriority(accountId, ConnectionPriority.USER) { store ->
            val imapFolder = store.getFolder(folder) as IMAPFolder
            imapFolder.open(Folder.READ_ONLY)
            try {
                val message = getMessagesByUid(imapFolder, listOf(uid)).firstOrNull()
                    ?: throw MailException(appString(R.string.error_attachment_gone), null)
                saveAttachment(findPart(message, attachment.partId), attachment)
            } finally {
                runCatching { imapFolder.close(false) }
            }
        }
    }

    suspend fun refreshFolderList(accountId: String): List<FolderInfo> {
        // Lists the folders and writes the special-folder names to the account only when they
        // differ from the stored ones.
        val folders = runWithPriority(accountId, ConnectionPriority.SYNC) { store -> listFolders(store) }
        val account = accountStore.findAccount(accountId)
        if (account != null && withFolderNames(account, folders) != account) {
            // update applies withFolderNames to the account it currently stores, not to the copy
            // read above.
            accountStore.update(accountId) { withFolderNames(it, folders) }
        }
        return folders
    }

    /**
     * Accepts any Number, so removedUids of any numeric type can be passed; each becomes a Long
     * key. Only memory entries are removed here, and callers delete the disk entries themselves.
     */
    fun evictCaches(accountId: String, folder: String, uids: Collection<Number>) {
        for (uid in uids) {
            val key = getKey(accountId, folder, uid.toLong())
            messageCache.remove(key)
            attachmentCache.remove(key)
        }
    }

    fun getSession(): Session {
        return sessionLazy.value
    }

    // Names other parts of the app call these operations by.

    fun openStore(account: Account, password: String): IMAPStore = connectStore(account, password)

    fun saveAttachmentToCache(part: Part, attachment: AttachmentInfo): File = saveAttachment(part, attachment)

    suspend fun <T> buildDraftMessage(accountId: String, priority: ConnectionPriority, block: (IMAPStore) -> T): T =
        runWithPriority(accountId, priority, block)

    suspend fun updateFlags(accountId: String, folder: String, uids: List<Long>, flag: Flags.Flag, value: Boolean) =
        setFlag(accountId, folder, uids, flag, value)

    suspend fun fetchProfile(accountId: String, folder: String, cursor: SyncCursor, limit: Int): FolderSyncResult =
        syncFolder(accountId, folder, cursor, limit)

    suspend fun listAccountFolders(accountId: String): List<FolderInfo> = refreshFolderList(accountId)

    /**
     * Loads envelope, flags, structure, size, UID and References for messages of an open folder in
     * one fetch and turns them into rows; messages that can't be read are left out.
     */
    fun summarize(accountId: String, folder: IMAPFolder, messages: Array<Message>): List<MessageInfo> {
        if (messages.isEmpty()) return emptyList()
        folder.fetch(messages, fetchProfile)
        checkFetched(folder)
        return messages.mapNotNull { toSummary(accountId, folder, it) }
    }

    /**
     * JavaMail's FETCH does not throw when the connection drops mid-command: it takes the BYE,
     * closes the folder and returns, and every row read afterwards fails and is left out by
     * toSummary, so a lost connection would look like a folder without messages. A folder that
     * is no longer open after the FETCH therefore fails the sync.
     */
    private fun checkFetched(folder: IMAPFolder) {
        if (!folder.isOpen) throw FolderClosedException(folder, "The connection to the server was lost")
    }

    // fetchRecentPage for callers that know only the account id.
    fun fetchRecentPage(accountId: String, folder: IMAPFolder, count: Int): MailResult {
        val total = folder.messageCount
        if (total <= 0) return MailResult(emptyList(), false)
        val start = Math.max(1, total - count + 1)
        val summaries = summarize(accountId, folder, folder.getMessages(start, total)).sortedBy { it.uid }
        return MailResult(summaries, start > 1)
    }

    /**
     * The page of up to 50 messages just below beforeUid in an open-able folder, newest last, and
     * whether even older ones exist. Used to load more of a folder than the cache holds.
     */
    fun fetchMessageContent(store: IMAPStore, accountId: String, folder: String, beforeUid: Long): MailResult {
        val imapFolder = store.getFolder(folder) as IMAPFolder
        imapFolder.open(Folder.READ_ONLY)
        try {
            if (beforeUid <= 1L) return MailResult(emptyList(), false)
            val older = imapFolder.getMessagesByUID(1L, beforeUid - 1).filterNotNull().filter { !it.isExpunged }
            val page = older.takeLast(OLDER_PAGE).toTypedArray()
            val summaries = summarize(accountId, imapFolder, page).sortedBy { it.uid }
            return MailResult(summaries, older.size > page.size)
        } finally {
            runCatching { imapFolder.close(false) }
        }
    }

    /**
     * New INBOX mail since lastUid for the periodic check: rows of messages with a higher UID (the
     * newest NEW_MAIL_LIMIT of them) and the UID and UIDVALIDITY to start from next time. When no
     * validity was stored yet (0) or the server's differs, the UIDs can't be compared, so only the
     * server's validity and highest UID are reported.
     */
    suspend fun fetchNewMessages(accountId: String, lastUid: Long, uidValidity: Long): NewMailResult =
        runWithPriority(accountId, ConnectionPriority.SYNC) { store ->
            val inbox = store.getFolder("INBOX") as IMAPFolder
            inbox.open(Folder.READ_ONLY)
            try {
                val validity = inbox.uidValidity
                val count = inbox.messageCount
                val next = runCatching { inbox.uidNext }.getOrDefault(-1L)
                val highest = when {
                    next > 0L -> next - 1
                    count > 0 -> inbox.getUID(inbox.getMessage(count))
                    else -> 0L
                }
                if (uidValidity == 0L || uidValidity != validity || highest <= lastUid) {
                    NewMailResult(if (uidValidity == validity) Math.max(lastUid, highest) else highest, validity, emptyList())
                } else {
                    // "n:*" always includes the highest UID, so older ones are filtered out again.
                    val found = inbox.getMessagesByUID(lastUid + 1, UIDFolder.LASTUID).filterNotNull()
                        .filter { !it.isExpunged && inbox.getUID(it) > lastUid }
                    val rows = summarize(accountId, inbox, found.takeLast(NEW_MAIL_LIMIT).toTypedArray()).sortedBy { it.uid }
                    NewMailResult(Math.max(highest, rows.maxOfOrNull { it.uid } ?: lastUid), validity, rows)
                }
            } finally {
                runCatching { inbox.close(false) }
            }
        }

    /**
     * Times each step of reaching the account's mail: resolving the IMAP host, signing in, one
     * NOOP round trip, opening INBOX, listing its newest SPEED_TEST_LIST messages and downloading
     * the newest one. Blocking; run it off the main thread. Failures propagate translated.
     */
    fun speedTest(account: Account): SpeedTestResult {
        val config = account.imap
        var started = System.nanoTime()
        try {
            InetAddress.getAllByName(config.host)
        } catch (e: Exception) {
            throw translateError(e, null)
        }
        val lookupMs = (System.nanoTime() - started) / 1000000L
        val password = getPassword(account)
        started = System.nanoTime()
        val store = connectStore(account, password)
        val signInMs = (System.nanoTime() - started) / 1000000L
        try {
            val inbox = store.getFolder("INBOX") as IMAPFolder
            started = System.nanoTime()
            inbox.doCommand { protocol -> protocol.noop(); null }
            val roundTripMs = (System.nanoTime() - started) / 1000000L
            started = System.nanoTime()
            inbox.open(Folder.READ_ONLY)
            val openInboxMs = (System.nanoTime() - started) / 1000000L
            try {
                started = System.nanoTime()
                val total = inbox.messageCount
                val messages = if (total > 0) inbox.getMessages(Math.max(1, total - SPEED_TEST_LIST + 1), total) else emptyArray()
                if (messages.isNotEmpty()) inbox.fetch(messages, fetchProfile)
                val listMs = (System.nanoTime() - started) / 1000000L
                var messageMs: Long? = null
                var firstIndex: Int? = null
                val newest = messages.lastOrNull()
                if (newest != null) {
                    started = System.nanoTime()
                    newest.writeTo(OutputStream.nullOutputStream())
                    messageMs = (System.nanoTime() - started) / 1000000L
                    firstIndex = newest.messageNumber
                }
                return SpeedTestResult(lookupMs, signInMs, roundTripMs, openInboxMs, listMs, messages.size, messageMs,
                    firstIndex, store.hasCapability("COMPRESS=DEFLATE"), config.security != SecurityMode.NONE)
            } finally {
                runCatching { inbox.close(false) }
            }
        } catch (e: Exception) {
            throw translateError(e, null)
        } finally {
            runCatching { store.close() }
        }
    }

    // Marks every unseen message of the folder seen on the server and in the memory cache.
    suspend fun refreshFolder(accountId: String, folder: String) {
        runWithPriority(accountId, ConnectionPriority.USER) { store ->
            val imapFolder = store.getFolder(folder) as IMAPFolder
            imapFolder.open(Folder.READ_WRITE)
            try {
                val unseen = imapFolder.search(FlagTerm(Flags(Flags.Flag.SEEN), false))
                if (unseen.isNotEmpty()) imapFolder.setFlags(unseen, Flags(Flags.Flag.SEEN), true)
            } finally {
                runCatching { imapFolder.close(false) }
            }
        }
        val prefix = getKey(accountId, folder, 0L).removeSuffix("0")
        for (key in messageCache.snapshot().keys) {
            if (!key.startsWith(prefix)) continue
            val detail = messageCache.get(key) ?: continue
            if (!detail.summary.seen) messageCache.put(key, detail.copy(summary = detail.summary.copy(seen = true)))
        }
    }

    // Empties the folder for good: every message is flagged deleted and expunged, and the caches drop it.
    suspend fun deleteFolder(accountId: String, folder: String) {
        runWithPriority(accountId, ConnectionPriority.USER) { store ->
            val imapFolder = store.getFolder(folder) as IMAPFolder
            imapFolder.open(Folder.READ_WRITE)
            try {
                val messages = imapFolder.messages
                if (messages.isNotEmpty()) {
                    imapFolder.setFlags(messages, Flags(Flags.Flag.DELETED), true)
                    imapFolder.expunge()
                }
            } finally {
                runCatching { imapFolder.close(false) }
            }
        }
        val prefix = getKey(accountId, folder, 0L).removeSuffix("0")
        for (key in messageCache.snapshot().keys) if (key.startsWith(prefix)) messageCache.remove(key)
        for (key in attachmentCache.snapshot().keys) if (key.startsWith(prefix)) attachmentCache.remove(key)
        withContext(Dispatchers.IO) {
            settings.removeFile(File(File(settings.rootDir, EncryptedFileCache.shortHash(accountId)),
                EncryptedFileCache.shortHash(folder)))
        }
    }
}
