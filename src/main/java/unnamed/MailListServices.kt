/*
 * The app services the mail list and S/MIME screens reach through the app container: the message
 * list service over the message cache and the syncer (pages of a folder or of the inboxes, folder
 * metadata, unread counts, refresh, paging and folder actions), the refresh tracker and
 * the S/MIME certificate service. Each is made once per app and kept in the container's registry.
 */
package unnamed

import com.raldevex.mailctrl.data.cache.MailCacheHelper
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.withContext

/** The app's message list service. */
fun MailSyncManager.messages(): MessageListService =
    registry.getOrPut(MessageListService::class.java) { MessageListService(this) } as MessageListService

/** When each folder was last refreshed from the lists. */
fun MailSyncManager.refreshTracker(): RefreshTracker =
    registry.getOrPut(RefreshTracker::class.java) { RefreshTracker() } as RefreshTracker

/** The S/MIME certificate service over the contact store. */
fun MailSyncManager.certificates(): SmimeCertificates =
    registry.getOrPut(SmimeCertificates::class.java) { SmimeCertificates(contactStore(), scope) } as SmimeCertificates

/** The current settings, under the name the inbox reads them by. */
val SettingsRepository.state: StateFlow<AccountSettings>
    get() = settings

/**
 * Pages of cached messages for the lists, read from the message cache newest first and without
 * the snoozed ones, and the server actions behind refresh, paging, mark-read and emptying a folder
 * (through the syncer). Unread counts follow every change of the cache.
 */
class MessageListService(private val app: MailSyncManager) {
    private val cache: MailCacheHelper
        get() = app.cache()

    /** How many messages one page of a list holds (the syncer fetches as many at a time). */
    val pageSize: StateFlow<Int> = MutableStateFlow(PAGE_SIZE)

    /** Unread messages per folder, recounted whenever the cache changes. */
    val unreadCounts: StateFlow<UnreadCounts> = (app.cache().revisionState as StateFlow<Any?>)
        .map { countUnread() }
        .flowOn(Dispatchers.IO)
        .stateIn(app.scope, SharingStarted.Eagerly, UnreadCounts.EMPTY)

    /** Folders whose oldest message on the server is already cached ("accountId|folder"). */
    private val exhausted: MutableSet<String> = ConcurrentHashMap.newKeySet()

    /** The newest limit messages of a folder. */
    suspend fun loadFolderPage(accountId: String, folder: String, limit: Int): FolderPage = withContext(Dispatchers.IO) {
        val rows = cache.queryMessages(
            "SELECT $COLUMNS FROM messages WHERE account = ? AND folder = ? ORDER BY date DESC LIMIT ?",
            arrayOf(accountId, folder, (limit + 1).toString())
        ) as List<MessageInfo>
        page(rows, limit, countUnread(accountId, folder)) { mayHaveOlder(accountId, folder) }
    }

    /** The newest limit messages of the given accounts' inboxes together. */
    suspend fun loadInboxPage(accountIds: List<String>, limit: Int): FolderPage = withContext(Dispatchers.IO) {
        if (accountIds.isEmpty()) {
            return@withContext FolderPage(emptyList(), 0, false)
        }
        val placeholders = accountIds.joinToString(", ") { "?" }
        val args = ArrayList<String>(accountIds)
        args.add((limit + 1).toString())
        val rows = cache.queryMessages(
            "SELECT $COLUMNS FROM messages WHERE folder = 'INBOX' AND account IN ($placeholders) ORDER BY date DESC LIMIT ?",
            args.toTypedArray()
        ) as List<MessageInfo>
        page(rows, limit, accountIds.sumOf { countUnread(it, "INBOX") }) { accountIds.any { mayHaveOlder(it, "INBOX") } }
    }

    /**
     * The first limit of rows (queried with one more) as a page without snoozed messages; older
     * rows exist when the query found the extra row or olderOnServer says so.
     */
    private fun page(rows: List<MessageInfo>, limit: Int, unread: Int, olderOnServer: () -> Boolean): FolderPage =
        FolderPage(app.withoutSnoozed(rows.take(limit)), unread, rows.size > limit || olderOnServer(),
            app.withoutSnoozed(rows.drop(limit)).isNotEmpty())

    /** The cached metadata of a folder, or null before the account's folders were listed. */
    suspend fun folder(accountId: String, folder: String): FolderInfo? = withContext(Dispatchers.IO) {
        cache.readableDatabase.rawQuery(
            "SELECT full_name, name, role, depth, unread, total, selectable FROM folders WHERE account = ? AND full_name = ?",
            arrayOf(accountId, folder)
        ).use { cursor ->
            if (!cursor.moveToFirst()) {
                null
            } else {
                FolderInfo(
                    cursor.getString(0), cursor.getString(1), runCatching { FolderType.valueOf(cursor.getString(2)) }.getOrDefault(FolderType.OTHER),
                    cursor.getInt(3), cursor.getInt(4), cursor.getInt(5), cursor.getInt(6) != 0
                )
            }
        }
    }

    /** Syncs a folder from the server; true when older mail may still be on the server. */
    suspend fun refreshFolder(accountId: String, folder: String): Boolean {
        app.mailActions().syncFolder(accountId, folder)
        return withContext(Dispatchers.IO) { mayHaveOlder(accountId, folder) }
    }

    /** Fetches the next older batch of a folder into the cache; true when more remain. */
    suspend fun loadOlder(accountId: String, folder: String): Boolean {
        val more = app.mailActions().fetchMessage(accountId, folder)
        if (!more) {
            exhausted.add("$accountId|$folder")
        }
        return more
    }

    suspend fun unreadCount(accountId: String, folder: String): Int = withContext(Dispatchers.IO) { countUnread(accountId, folder) }

    /** Marks every message of the folder read, in the cache and on the server. */
    suspend fun markAllRead(accountId: String, folder: String) {
        app.mailActions().refreshFolder(accountId, folder)
    }

    /** Deletes every message of the folder, in the cache and on the server. */
    suspend fun emptyFolder(accountId: String, folder: String) {
        app.mailActions().deleteFolder(accountId, folder)
    }

    /** Whether the server may hold messages older than the oldest cached one (UIDs start at 1). */
    private fun mayHaveOlder(accountId: String, folder: String): Boolean {
        if (exhausted.contains("$accountId|$folder")) {
            return false
        }
        val oldest = cache.readAccount(accountId, folder)
        return oldest != null && oldest > 1L
    }

    private fun countUnread(accountId: String, folder: String): Int =
        cache.readableDatabase.rawQuery(
            "SELECT COUNT(*) FROM messages WHERE account = ? AND folder = ? AND seen = 0", arrayOf(accountId, folder)
        ).use { cursor -> if (cursor.moveToFirst()) cursor.getInt(0) else 0 }

    private fun countUnread(): UnreadCounts {
        val byFolder = HashMap<String, Int>()
        var total = 0
        cache.readableDatabase.rawQuery(
            "SELECT account, folder, COUNT(*) FROM messages WHERE seen = ? GROUP BY account, folder", arrayOf("0")
        ).use { cursor ->
            while (cursor.moveToNext()) {
                val count = cursor.getInt(2)
                byFolder[UnreadCounts.key(cursor.getString(0), cursor.getString(1))] = count
                total += count
            }
        }
        return UnreadCounts(byFolder, total)
    }

    private companion object {
        const val PAGE_SIZE = 50

        /** The message columns in the order the cache's row reader expects them. */
        const val COLUMNS = "account, folder, uid, from_name, from_email, to_json, subject, date, seen, flagged, answered, attach, size"
    }
}
