/*
 * The mail engine's IMAP fetch and parse helpers (MailRepository's own, module-internal ones)
 * under the static names MessageFetchContinuation calls: a UID FETCH, the UID and the whole-message
 * bytes of a FETCH response, a message's part by its dotted path, the parse of a fetched message,
 * and the fetch profile of a message's list row.
 */
package unnamed

import com.sun.mail.imap.IMAPFolder
import com.sun.mail.imap.protocol.FetchResponse
import javax.mail.FetchProfile
import javax.mail.Message
import javax.mail.Part
import javax.mail.UIDFolder
import javax.mail.internet.MimeMessage

object MessageFetching {
    /** What MailRepository fetches for a list row (envelope, flags, content info, size, UID, References). */
    @JvmField
    val fetchProfile: FetchProfile = FetchProfile().apply {
        add(FetchProfile.Item.ENVELOPE)
        add(FetchProfile.Item.FLAGS)
        add(FetchProfile.Item.CONTENT_INFO)
        add(FetchProfile.Item.SIZE)
        add(UIDFolder.FetchProfileItem.UID)
        add("References")
    }

    @JvmStatic
    fun runListCommand(folder: IMAPFolder, uids: String, items: String): List<FetchResponse> =
        ImapCommands.runListCommand(folder, uids, items)

    @JvmStatic
    fun getUid(response: FetchResponse): Long = MailRepository.uidOf(response)

    @JvmStatic
    fun getBodyBytes(response: FetchResponse): ByteArray? = MailRepository.bodyBytes(response)

    @JvmStatic
    fun findPartByPath(message: Message, path: String): Part = MailRepository.findPart(message, path)

    /** The message as the reader shows it; raw is its downloaded bytes, or null when it wasn't downloaded. */
    @JvmStatic
    fun parseFullMessage(summary: MessageInfo, message: MimeMessage, raw: ByteArray?): CachedMessage =
        MailRepository.buildDetail(summary, message, raw)
}
