/*
 * One row of a message list: where the message lives (account, folder, UID), its envelope (sender,
 * recipients, subject, date), its flags, whether it has attachments, its size and the ids used for
 * threading. Built from IMAP fetch data, from the SQLite cache, or from parsed raw bytes.
 */
package unnamed

import com.raldevex.mailctrl.mail.Address

data class MessageInfo(
    @JvmField val accountId: String,
    @JvmField val folder: String,
    @JvmField val uid: Long,
    @JvmField val from: Address?,
    @JvmField val to: List<Address>,
    @JvmField val subject: String,
    @JvmField val date: Long,
    @JvmField val seen: Boolean,
    @JvmField val flagged: Boolean,
    @JvmField val answered: Boolean,
    @JvmField val hasAttachments: Boolean,
    // -1 when the server gave no size.
    @JvmField val size: Long = -1L,
    @JvmField val messageId: String? = null,
    @JvmField val references: List<String> = emptyList(),
) {
    // The same "account|folder|uid" key MailRepository uses for its caches.
    fun key(): String = MailRepository.getKey(accountId, folder, uid)

    // Copy with new flag values, for Java callers.
    fun withFlags(seen: Boolean, flagged: Boolean, answered: Boolean): MessageInfo =
        copy(seen = seen, flagged = flagged, answered = answered)
}
