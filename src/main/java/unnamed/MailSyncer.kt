/*
 * Keeps a local mail cache and an IMAP-backed repository in step for folder-level and
 * message-level actions. Batch methods group messages by account and folder, write the cache
 * first, then run the server call through runWithRetry. If the server call fails, runWithRetry
 * resyncs that folder with syncFolder and rethrows the error. syncFolder and listFolders record
 * when they last completed in syncTimestamps, and may start background body prefetches on scope.
 * All lateinit fields must be assigned before any method runs.
 */
package unnamed

import android.os.SystemClock
import com.raldevex.mailctrl.data.accounts.AccountStore
import com.raldevex.mailctrl.data.cache.MailCacheHelper
import java.util.concurrent.ConcurrentHashMap
import javax.mail.Flags
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MailSyncer {
    lateinit var imapStore: MailRepository
    lateinit var cacheStore: MailCacheHelper
    lateinit var accountStore: AccountStore
    lateinit var scope: CoroutineScope
    /**
     * Keys are "accountId|folder", or "accountId|folders" for folder lists. Values come from
     * SystemClock.elapsedRealtime, so they only compare against that same clock.
     */
    lateinit var syncTimestamps: ConcurrentHashMap<String, Long>

    companion object {}

    suspend fun reconcileFolders(folders: Collection<MessageInfo>) {
        // Messages (a,INBOX,1), (a,INBOX,2) and (a,Sent,3) form two groups, [1,2] and [3], and
        // each group gets one server call. An exception from runWithRetry ends the forEach, so
        // later groups are skipped.
        folders.groupBy({ it.accountId to it.folder }, { it.uid })
            .forEach { (key, uids) ->
                val (accId, folder) = key
                val uidList = ArrayList(uids)
                val account = accountStore.findAccount(accId)
                val targetFolder = account?.trashFolder
                // Messages with no matching account, or an account with a null trashFolder, are
                // left alone. So are messages already in that folder.
                if (targetFolder != null && targetFolder != folder) {
                    cacheStore.saveMessages(accId, folder, uidList)
                    runWithRetry(accId, folder) {
                        imapStore.moveMessages(accId, folder, uidList, targetFolder)
                    }
                }
            }
    }

    /**
     * Gives true only when the account has a non-null trashFolder that differs from folder. An
     * unknown account or a null trashFolder gives false.
     */
    fun isStale(accountId: String, folder: String): Boolean {
        val account = accountStore.findAccount(accountId)
        val accountFolder = account?.trashFolder
        if (accountFolder != null) {
            return accountFolder != folder
        }
        return false
    }

    suspend fun reconcileMessages(folders: Collection<MessageInfo>) {
        folders.groupBy({ it.accountId to it.folder }, { it.uid })
            .forEach { (key, uids) ->
                val (accId, folder) = key
                val uidList = ArrayList(uids)
                cacheStore.saveMessages(accId, folder, uidList)
                runWithRetry(accId, folder) {
                    imapStore.deleteMessages(accId, folder, uidList)
                }
            }
    }

    suspend fun refreshFolder(accountId: String, folder: String) {
        // The cache write runs on the IO dispatcher before the server call, so it still happens if
        // the server call fails.
        withContext(Dispatchers.IO) {
            this@MailSyncer.cacheStore.bumpRevision(accountId, folder)
        }
        runWithRetry(accountId, folder) {
            this@MailSyncer.imapStore.refreshFolder(accountId, folder)
        }
    }

    suspend fun reconcileFlags(folders: Collection<MessageInfo>) {
        folders.groupBy({ it.accountId to it.folder }, { it.uid })
            .forEach { (key, uids) ->
                val (accId, folder) = key
                val uidList = ArrayList(uids)
                val account = accountStore.findAccount(accId)
                val targetFlag = account?.archiveFolder
                // Works like reconcileFolders, except the target is the account's archiveFolder.
                if (targetFlag != null && targetFlag != folder) {
                    cacheStore.saveMessages(accId, folder, uidList)
                    runWithRetry(accId, folder) {
                        imapStore.moveMessages(accId, folder, uidList, targetFlag)
                    }
                }
            }
    }

    suspend fun fetchMessage(accountId: String, folder: String): Boolean {
        // If the cache gives a null uid, the whole folder is synced and the method returns true.
        // Otherwise, content is fetched using that uid.
        val uid = withContext(Dispatchers.IO) { cacheStore.readAccount(accountId, folder) }
        return if (uid == null) {
            syncFolder(accountId, folder)
            true
        } else {
            val result = imapStore.buildDraftMessage(accountId, ConnectionMode.SYNC) {
                imapStore.fetchMessageContent(it, accountId, folder, uid)
            }
            withContext(Dispatchers.IO) {
                cacheStore.insertMessages(result.messages)
            }
            if (imapStore.settings.prefetchEnabled) {
                // The prefetch is launched and not awaited, and its failures do not reach this
                // caller.
                this.scope.launch {
                    imapStore.prefetchBodies(accountId, folder, result.messages)
                }
            }
            // The caller gets the repository's complete flag, not a fixed true.
            result.hasMore
        }
    }

    suspend fun deleteFolder(accountId: String, folder: String) {
        withContext(Dispatchers.IO) {
            this@MailSyncer.cacheStore.clearFolder(accountId, folder)
        }
        runWithRetry(accountId, folder) {
            this@MailSyncer.imapStore.deleteFolder(accountId, folder)
        }
    }

    suspend fun markAnswered(accountId: String, folder: String, uid: Long) {
        cacheStore.setFlags(accountId, folder, listOf(uid), answeredFlag = true)
        // Here a server failure is swallowed without a resync, so the cache keeps the flag even if
        // the server never set it.
        runCatching {
            imapStore.updateFlags(accountId, folder, listOf(uid), Flags.Flag.ANSWERED, true)
        }
    }

    suspend fun syncExpunged(folders: Collection<MessageInfo>, targetFolder: String) {
        folders.groupBy({ it.accountId to it.folder }, { it.uid })
        .forEach { (key, uids) ->
            val (accId, folder) = key
            val uidList = ArrayList(uids)
            // Groups already in targetFolder are skipped, so no message is moved onto its own
            // folder.
            if (targetFolder != folder) {
                this.cacheStore.saveMessages(accId, folder, uidList)
                runWithRetry(accId, folder) {
                    this.imapStore.moveMessages(accId, folder, uidList, targetFolder)
                }
            }
        }
    }

    // On failure, resyncs the folder from the server and rethrows the original error.
    suspend fun runWithRetry(accId: String,
        folder: String,
        block: suspend () -> Unit
    ) {
        try {
            block.invoke()
        } catch (e: Exception) {
            // The resync's own failure is dropped, so the caller always sees the block's exception
            // and not the resync's.
            runCatching {
                this.syncFolder(accId, folder)
            }
            throw e
        }
    }

    suspend fun syncFolder(
        accountId: String,
        folder: String
    ): Unit {
        // The cached value is passed to fetchProfile together with the literal 50, and the result
        // is stored back as the folder's sync state.
        val trackedUids = withContext(Dispatchers.IO) { this@MailSyncer.cacheStore.loadKey(accountId, folder) }
        val fetched = this.imapStore.fetchProfile(accountId, folder, trackedUids, 50)
        withContext(Dispatchers.IO) {
            this@MailSyncer.cacheStore.storeSyncValidity(accountId, folder, fetched)
        }
        // The timestamp is written only after the fetch and store both succeed. An exception above
        // leaves the old time in place.
        syncTimestamps["$accountId|$folder"] = SystemClock.elapsedRealtime()
        // INBOX is always prefetched, even when prefetchEnabled is off.
        if (imapStore.settings.prefetchEnabled || folder == "INBOX") {
            scope.launch {
                imapStore.prefetchBodies(accountId, folder, fetched.newMessages)
            }
        }
    }

    suspend fun listFolders(accountId: String): List<FolderInfo> {
        val folders = this.imapStore.listAccountFolders(accountId)
        withContext(Dispatchers.IO) {
            this@MailSyncer.cacheStore.storeFolders(accountId, folders)
        }
        // The timestamp is set after the folders are stored, the same as in syncFolder.
        this.syncTimestamps["$accountId|folders"] = SystemClock.elapsedRealtime()
        return folders
    }

    suspend fun markRead(folders: Collection<MessageInfo>, b: Boolean) {
        folders.groupBy({ it.accountId to it.folder }, { it.uid })
        .forEach { (key, uids) ->
            val (accId, folder) = key
            val uidList = ArrayList(uids)
            // Only seenFlag is passed, so the same values go to the cache and to the server's SEEN
            // update.
            cacheStore.setFlags(accId, folder, uidList, seenFlag = b)
            this.runWithRetry(accId, folder) {
                this.imapStore.updateFlags(accId, folder, uidList, Flags.Flag.SEEN, b)
            }
        }
    }

    suspend fun markFlagged(folders: Collection<MessageInfo>, flagged: Boolean) {
        folders.groupBy({ it.accountId to it.folder }, { it.uid })
        .forEach { (key, uids) ->
            val (accId, folder) = key
            val uidList = ArrayList(uids)
            cacheStore.setFlags(accId, folder, uidList, flaggedFlag = flagged)
            this.runWithRetry(accId, folder) {
                this.imapStore.updateFlags(accId, folder, uidList, Flags.Flag.FLAGGED, flagged)
            }
        }
    }
}
