/*
 * Sets the read or starred flag on the given list, toggling it against state's aggregate flag.
 */
package unnamed

@Suppress("UNCHECKED_CAST")
class ListLoadCoroutine(
    private val manager: MailSyncManager,
    private val list: List<*>,
    private val state: MailResult,
    private val kind: Byte
) {
    suspend fun run() {
        // Kind 0 means read. Any other value means starred.
        when (kind.toInt()) {
            0 -> manager.mailActions().markRead(list as List<MessageInfo>, !state.allRead)
            else -> manager.mailActions().markFlagged(list as List<MessageInfo>, !state.allStarred)
        }
    }
}

// Whether every message of the selection is read, or flagged: then the toggle clears it.
private val MailResult.allRead: Boolean
    get() = messages.all { it.seen }

private val MailResult.allStarred: Boolean
    get() = messages.all { it.flagged }
