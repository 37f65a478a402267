/*
 * What a periodic new-mail check found in an account's INBOX: the UID and UIDVALIDITY to continue
 * from, and the rows of the new messages (empty when there were none or the UIDs were reset).
 */
package unnamed

class NewMailResult(
    @JvmField val lastUid: Long,
    @JvmField val uidValidity: Long,
    @JvmField val messages: List<MessageInfo>,
)
