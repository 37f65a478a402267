/*
 * Sets the SEEN flag for one message with updateFlags. On failure it calls updateCachedFlags to
 * clear the flag and swallows the error.
 */
package unnamed

import javax.mail.Flags

/**
 * Marks a message as seen. If that fails, the cached seen flag of the message
 * is cleared again.
 */
suspend fun MailRepository.markMessageSeen(preview: MessageInfo) {
    val accountId = preview.accountId
    val folder = preview.folder
    val uid = preview.uid
    runCatching { updateFlags(accountId, folder, listOf(uid), Flags.Flag.SEEN, true) }
        .onFailure { updateCachedFlags(accountId, folder, listOf(uid), Flags.Flag.SEEN, false) }
}
