/*
 * A fully parsed message as the reader shows it: its list row, the remaining address headers,
 * threading ids, the text and HTML bodies, attachments and inline images, the unsubscribe link,
 * any PGP or S/MIME wrapper found, and the Autocrypt header. MailRepository keeps these in its
 * memory cache; in that file the type is called MessageDetail.
 */
package unnamed

import com.raldevex.mailctrl.mail.Address

data class CachedMessage(
    @JvmField val summary: MessageInfo,
    @JvmField val cc: List<Address>,
    @JvmField val bcc: List<Address>,
    @JvmField val replyTo: List<Address>,
    @JvmField val messageId: String?,
    @JvmField val references: String?,
    @JvmField val html: String?,
    @JvmField val text: String?,
    @JvmField val attachments: List<AttachmentInfo>,
    // Content-ID to data: URL of small inline images.
    @JvmField val inlineImages: Map<String, String>,
    @JvmField val hasRemoteContent: Boolean,
    @JvmField val unsubscribe: String?,
    @JvmField val crypto: CryptoContent?,
    @JvmField val autocrypt: String?,
    // True once the body shown is the decrypted content.
    @JvmField val decrypted: Boolean,
    // True while an encrypted body still waits to be decrypted.
    @JvmField val pendingDecryption: Boolean,
) {
    // Copy with another list row, for Java callers.
    fun withSummary(summary: MessageInfo): CachedMessage = copy(summary = summary)
}

typealias MessageDetail = CachedMessage
