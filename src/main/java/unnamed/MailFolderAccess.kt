/*
 * The folder and search services the message and search screens reach through the app
 * container: an account's folders as the cache holds them (or as the server lists them when the
 * cache has none yet), moving messages into a folder, and a server search that returns the
 * matching messages' list rows. A MailFolder's name is the folder's full IMAP name.
 */
package unnamed

import com.sun.mail.imap.IMAPFolder
import javax.mail.Folder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** One folder of an account: its full IMAP name, the name shown, its role and whether it opens. */
data class MailFolder(
    @JvmField val name: String,
    @JvmField val label: String,
    @JvmField val type: FolderType,
    @JvmField val selectable: Boolean,
)

private fun FolderInfo.toMailFolder(): MailFolder = MailFolder(fullName, name, type, selectable)

/** The folders of an account as last listed into the cache. */
class FolderCache(private val app: MailSyncManager) {
    suspend fun getFolders(accountId: String): List<MailFolder> = withContext(Dispatchers.IO) {
        app.cache().readableDatabase.rawQuery(
            "SELECT full_name, name, role, selectable FROM folders WHERE account = ? ORDER BY position",
            arrayOf(accountId)
        ).use { cursor ->
            val folders = ArrayList<MailFolder>()
            while (cursor.moveToNext()) {
                val type = runCatching { FolderType.valueOf(cursor.getString(2)) }.getOrDefault(FolderType.OTHER)
                folders.add(MailFolder(cursor.getString(0), cursor.getString(1), type, cursor.getInt(3) != 0))
            }
            folders
        }
    }
}

/** Folder actions on the server (through the syncer, which keeps the cache in step). */
class FolderRepository(private val app: MailSyncManager) {
    /** Lists the account's folders on the server and stores them in the cache. */
    suspend fun fetchFolders(accountId: String): List<MailFolder> =
        app.mailActions().listFolders(accountId).map { it.toMailFolder() }

    /** Moves the messages into the target folder; those already in it stay where they are. */
    suspend fun moveMessages(messages: List<MessageInfo>, target: String) {
        app.mailActions().syncExpunged(messages, target)
    }
}

/** Server search of one folder: the newest limit messages whose subject or sender holds the query. */
class SearchRepository(private val app: MailSyncManager) {
    suspend fun search(accountId: String, folder: String, query: String, limit: Int): List<MessageInfo> {
        val repository = app.mailRepo()
        val uids = repository.search(accountId, folder, query, limit)
        if (uids.isEmpty()) {
            return emptyList()
        }
        return repository.runWithPriority(accountId, ConnectionPriority.USER) { store ->
            val imapFolder = store.getFolder(folder) as IMAPFolder
            imapFolder.open(Folder.READ_ONLY)
            try {
                val messages: Array<javax.mail.Message> = imapFolder.getMessagesByUID(uids.toLongArray()).filterNotNull().toTypedArray()
                repository.summarize(accountId, imapFolder, messages)
            } finally {
                runCatching { imapFolder.close(false) }
            }
        }
    }
}

fun MailSyncManager.folderCache(): FolderCache =
    registry.getOrPut(FolderCache::class.java) { FolderCache(this) } as FolderCache

fun MailSyncManager.folderRepository(): FolderRepository =
    registry.getOrPut(FolderRepository::class.java) { FolderRepository(this) } as FolderRepository

fun MailSyncManager.searchRepository(): SearchRepository =
    registry.getOrPut(SearchRepository::class.java) { SearchRepository(this) } as SearchRepository
