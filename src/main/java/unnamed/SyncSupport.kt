/*
 * Pieces the sync steps of the syncer reach: the folder store the container hands out (the
 * syncer), the list of items an action has taken out of the lists until the server confirms it,
 * and the IMAP work on one folder that runs on a connected store at user priority (mark the whole
 * folder read, or empty it).
 */
package unnamed

import com.sun.mail.imap.IMAPFolder
import com.sun.mail.imap.IMAPStore
import javax.mail.Flags
import javax.mail.Folder
import javax.mail.search.FlagTerm

/** Items an action has taken out of the lists while its server call runs; put back when it fails. */
typealias PendingItemList = MutableList<Any>

/** The store that moves and deletes messages for the lists: the app's syncer. */
fun MailSyncManager.folderStore(): MailSyncer = mailActions()

/**
 * IMAP work on the folder named key, run by MailRepository.runWithPriority on a connected store.
 * Kind 11 marks every unseen message seen; kind 12 flags every message deleted and expunges them,
 * emptying the folder. The folder is closed again without expunging anything more.
 */
class FolderStoreTask(private val kind: Byte) : (IMAPStore) -> Unit {
    lateinit var key: String

    override fun invoke(store: IMAPStore) {
        val folder = store.getFolder(key) as IMAPFolder
        folder.open(Folder.READ_WRITE)
        try {
            when (kind.toInt()) {
                11 -> {
                    val unseen = folder.search(FlagTerm(Flags(Flags.Flag.SEEN), false))
                    if (unseen.isNotEmpty()) folder.setFlags(unseen, Flags(Flags.Flag.SEEN), true)
                }
                12 -> {
                    val messages = folder.messages
                    if (messages.isNotEmpty()) {
                        folder.setFlags(messages, Flags(Flags.Flag.DELETED), true)
                        folder.expunge()
                    }
                }
                else -> throw IllegalStateException("FolderStoreTask kind $kind has no body")
            }
        } finally {
            runCatching { folder.close(false) }
        }
    }
}
