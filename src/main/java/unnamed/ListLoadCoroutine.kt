/*
 * Sets the read or starred flag on the given list, toggling it against state's aggregate flag.
 */
package unnamed

class ListLoadCoroutine(
    private val manager: MailSyncManager,
    private val list: List<*>,
    private val state: MailResult,
    private val kind: Byte
) {
    suspend fun run() {
        // Kind 0 means read. Any other value means starred.
        when (kind.toInt()) {
            0 -> manager.repository().setRead(list, !state.allRead)
            else -> manager.repository().setStarred(list, !state.allStarred)
        }
    }
}
