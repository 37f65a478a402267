/*
 * Incremental folder sync. A SyncCursor is what the cache knows about a folder (its UIDVALIDITY
 * and the UIDs it holds); sync runs ImapFolderSync on the store, which asks the server for UID,
 * flags and size from the lowest known UID on and returns a SyncDelta: new message rows, new
 * flags for known ones and the UIDs gone from the server. When the cache knows nothing, the
 * UIDVALIDITY changed or too many messages are new, the delta instead replaces the folder with
 * the newest page.
 */
package unnamed

import com.raldevex.mailctrl.MailCtrlApp
import com.sun.mail.imap.IMAPStore

class SyncCursor(
    @JvmField val accountId: String,
    // -1 when the folder was never synced.
    @JvmField val uidValidity: Long,
    @JvmField val uids: List<Long>,
) {
    /**
     * Syncs folder on the connected store through the ImapFolderSync step (UIDs,
     * flags and sizes from the lowest known UID on; a full reload of the newest limit messages when
     * nothing is known, the UIDVALIDITY changed or more than 300 are new). The folder it opens is
     * closed again.
     */
    fun sync(store: IMAPStore, folder: String, repository: MailRepository, limit: Int): SyncDelta {
        val account = MailCtrlApp.instance.container.accountStore.findAccount(accountId)
            ?: throw IllegalStateException("No account $accountId")
        val step = ImapFolderSync(1.toByte())
        step.primary = folder
        step.secondary = this
        step.tertiary = repository
        // The step takes the page size as a byte.
        step.propellant = limit.coerceAtMost(Byte.MAX_VALUE.toInt()).toByte()
        val session = StoreSession(store, null, false)
        try {
            return step.d(account, session) as SyncDelta
        } finally {
            val opened = session.folder
            if (opened != null) runCatching { if (opened.isOpen) opened.close(false) }
        }
    }
}

/**
 * The outcome of a folder sync, applied to the cache in one transaction. replaceAll drops the
 * folder's cached rows before newMessages are inserted; hasMore tells whether older messages
 * remain on the server after a full reload.
 */
class SyncDelta(
    @JvmField val validity: Long,
    @JvmField val replaceAll: Boolean,
    @JvmField val newMessages: List<MessageInfo>,
    @JvmField val flags: Map<Long, FlagState>,
    @JvmField val removedUids: Set<Long>,
    @JvmField val hasMore: Boolean,
)

typealias FolderSyncResult = SyncDelta
