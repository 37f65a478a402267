/*
 * Incremental folder sync. A SyncCursor is what the cache knows about a folder (its UIDVALIDITY
 * and the UIDs it holds); sync asks the server for UID, flags and size from the lowest known UID
 * on and returns a SyncDelta: new message rows, new flags for known ones and the UIDs gone from
 * the server. When the cache knows nothing, the UIDVALIDITY changed or too many messages are new,
 * the delta instead replaces the folder with the newest page.
 */
package unnamed

import com.sun.mail.iap.Response
import com.sun.mail.imap.IMAPFolder
import com.sun.mail.imap.IMAPStore
import com.sun.mail.imap.protocol.FLAGS
import com.sun.mail.imap.protocol.FetchResponse
import com.sun.mail.imap.protocol.IMAPProtocol
import com.sun.mail.imap.protocol.RFC822SIZE
import javax.mail.Folder
import javax.mail.Message
import javax.mail.MessagingException

class SyncCursor(
    @JvmField val accountId: String,
    // -1 when the folder was never synced.
    @JvmField val uidValidity: Long,
    @JvmField val uids: List<Long>,
) {
    /**
     * Syncs folder on the connected store. limit is the page size of a full reload. The folder is
     * opened read-only and closed again.
     */
    fun sync(store: IMAPStore, folder: String, repository: MailRepository, limit: Int): SyncDelta {
        val imapFolder = store.getFolder(folder) as IMAPFolder
        imapFolder.open(Folder.READ_ONLY)
        try {
            return syncOpen(imapFolder, repository, limit)
        } finally {
            runCatching { imapFolder.close(false) }
        }
    }

    private fun syncOpen(folder: IMAPFolder, repository: MailRepository, limit: Int): SyncDelta {
        val validity = folder.uidValidity
        if (uids.isEmpty() || uidValidity != validity) return fullReload(folder, repository, limit, validity)
        val known = HashSet(uids)
        val lowest = uids.min()
        val responses: List<FetchResponse> = try {
            fetchFlags(folder, lowest)
        } catch (e: MessagingException) {
            // An empty folder may reject the range; any other failure is real.
            if (folder.messageCount > 0) throw e
            emptyList()
        }
        // "n:*" always includes the highest UID even when it is below n, so those are dropped.
        val relevant = responses.filter { MailRepository.uidOf(it) >= lowest }
        val serverUids = relevant.map { MailRepository.uidOf(it) }
        val newUids = serverUids.filter { it !in known }
        if (newUids.size > MAX_NEW) return fullReload(folder, repository, limit, validity)
        val messages: Array<Message> = if (newUids.isEmpty()) {
            emptyArray()
        } else {
            folder.getMessagesByUID(newUids.toLongArray()).filterNotNull().filter { !it.isExpunged }.toTypedArray()
        }
        val summaries = repository.summarize(accountId, folder, messages)
        val flags = LinkedHashMap<Long, FlagState>()
        for (response in relevant) {
            val uid = MailRepository.uidOf(response)
            if (uid !in known) continue
            val size = response.getItem(RFC822SIZE::class.java)?.size ?: -1L
            flags[uid] = MailRepository.toFlagState(response.getItem(FLAGS::class.java), size)
        }
        val present = serverUids.toHashSet()
        val removed = known.filterTo(LinkedHashSet()) { it !in present }
        return SyncDelta(validity, false, summaries, flags, removed, false)
    }

    private fun fullReload(folder: IMAPFolder, repository: MailRepository, limit: Int, validity: Long): SyncDelta {
        val page = repository.fetchRecentPage(accountId, folder, limit)
        return SyncDelta(validity, true, page.messages, emptyMap(), emptySet(), page.hasMore)
    }

    // UID FETCH lowest:* (UID FLAGS RFC822.SIZE), answering only the fetch responses.
    private fun fetchFlags(folder: IMAPFolder, lowest: Long): List<FetchResponse> {
        @Suppress("UNCHECKED_CAST")
        return folder.doCommand { protocol: IMAPProtocol ->
            val responses: Array<Response> = protocol.command("UID FETCH $lowest:* (UID FLAGS RFC822.SIZE)", null)
            val last = responses[responses.size - 1]
            val fetched = responses.filterIsInstance<FetchResponse>()
            protocol.notifyResponseHandlers(responses)
            protocol.handleResult(last)
            fetched
        } as List<FetchResponse>
    }

    companion object {
        // More new messages than this make a full reload cheaper than fetching them all.
        const val MAX_NEW = 300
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
