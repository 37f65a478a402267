/*
 * Plain values the mail list and S/MIME screens work with: unread counts per folder, one loaded
 * page of a folder or of the inboxes, a failed refresh, the last refresh time per folder, an
 * account's label and colour in the combined inbox, a stored or pending S/MIME certificate, and
 * the fingerprint and certificate helpers those screens call.
 */
package unnamed

import java.util.concurrent.ConcurrentHashMap
import org.bouncycastle.asn1.x509.Certificate

/**
 * Unread messages per folder, keyed by key(accountId, folder), and the total over all of them.
 */
class UnreadCounts(@JvmField val byFolder: Map<String, Int>, @JvmField val total: Int) {
    fun count(accountId: String, folder: String): Int = byFolder[key(accountId, folder)] ?: 0

    companion object {
        @JvmField
        val EMPTY = UnreadCounts(emptyMap(), 0)

        /** The map key of one folder: account id and folder joined with "|". */
        @JvmStatic
        fun key(accountId: String, folder: String): String = "$accountId|$folder"
    }
}

/**
 * The loaded rows of a folder (or of the inboxes together), newest first, with the folder's
 * unread count, whether older rows can still be loaded (from the cache or the server) and
 * whether the cache itself holds a shown row past this page.
 */
class FolderPage(
    @JvmField val messages: List<MessageInfo>,
    @JvmField val unreadCount: Int,
    @JvmField val hasMore: Boolean,
    @JvmField val cachedMore: Boolean = false,
)

/** A refresh of one account that failed, shown as a banner until the next refresh. */
class RefreshError(@JvmField val accountId: String, @JvmField val error: Throwable)

/**
 * When each folder was last refreshed, as SystemClock.elapsedRealtime() under "accountId|folder".
 * The refresh tasks record it; the screens skip a non-forced refresh within 30 seconds of it.
 */
class RefreshTracker {
    @JvmField
    val lastRefresh: MutableMap<String, Long> = ConcurrentHashMap()

    fun markRefreshed(accountId: String, folder: String) {
        lastRefresh["$accountId|$folder"] = android.os.SystemClock.elapsedRealtime()
    }
}

/** The name and colour that mark an account's rows in the combined inbox. */
class AccountLabel {
    @JvmField
    var name: String = ""

    @JvmField
    var color: Long = 0L
}

/** One S/MIME certificate in the app's store: its entry, its summary and whether it is one of the user's own. */
class StoredCertificate(@JvmField val entry: RecipientInfo) {
    @JvmField val certificate: CertificateInfo = entry.address

    fun isOwn(): Boolean = entry.recipient != null
}

/** A PKCS#12 file that was opened with its password and waits for the user to confirm the import. */
class PendingImport(@JvmField val recipient: Recipient) {
    /** The end-entity certificate of the identity. */
    fun certificate(): Certificate = recipient.certificate
}

/** Summarizes a parsed certificate for display. */
object CertificateParser {
    @JvmStatic
    fun parse(raw: Certificate): CertificateInfo = CertificateUtils.buildCertificateInfo(raw)
}

/** Shows a fingerprint cut into chunks: one chunk per line, in groups of four characters. */
object FingerprintFormat {
    @JvmStatic
    fun format(chunks: List<String>): String =
        chunks.joinToString("\n") { chunk -> chunk.uppercase().chunked(4).joinToString(" ") }
}
