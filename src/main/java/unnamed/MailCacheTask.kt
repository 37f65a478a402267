/*
 * Builds suspend blocks for a caller to launch in coroutines. One keeps re-running a database
 * query whenever watched tables change. Others load cached inbox pages, read PGP keys or S/MIME
 * certificates from a file or URI, or run a block as the sole mutation of a guard. Blocking reads
 * run on Dispatchers.IO and parsing on Dispatchers.Default, and only the results are stored back
 * in the calling context. The file and URI readers rethrow CancellationException so cancellation
 * still propagates, and they turn expected parse failures into messages for the user.
 */
package unnamed

import android.content.Context
import android.net.Uri
import android.widget.Toast
import androidx.work.impl.WorkDatabase_Impl
import com.raldevex.mailctrl.R
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext
import java.io.File
import java.util.Locale
import androidx.compose.foundation.MutatePriority as MutationPriority
import androidx.compose.runtime.MutableState as MutableValue
import unnamed.InboxPageScope as StateProducerScope
import unnamed.MailSyncManager as AccountHolder
import unnamed.ProcessException as SmimeException
import unnamed.TableChangeChannel as ChangeChannel
import unnamed.TableQuery as FlowQuery
import androidx.room.InvalidationTracker.Observer as TableObserver

/**
 * Registers [observer] with the database's table tracker, then re-runs [query] and sends its
 * result to [results] for every signal received on [changes]. The observer is removed once
 * the loop ends, normally or not.
 */
fun observeTableChanges(
    db: WorkDatabase_Impl,
    observer: TableObserver,
    changes: ChangeChannel,
    query: FlowQuery,
    results: ChangeChannel
): suspend CoroutineScope.() -> Unit = {
    val tracker = db.d
    run registration@{
        // View names are expanded to the tables they read from.
        val tableNames = buildSet {
            // Names are lowercased for the viewTables lookup, and a view is replaced by the tables
            // it reads; the set drops duplicates, so watching ["v", "t"] where v maps to {t, u}
            // yields [t, u].
            for (table in observer.tableNames) {
                val lower = table.lowercase(Locale.US)
                if (tracker.viewTables.containsKey(lower)) {
                    addAll(tracker.viewTables[table.lowercase(Locale.US)]!!)
                } else {
                    add(table)
                }
            }
        }.toTypedArray()
        val ids = ArrayList<Int>(tableNames.size)
        for (name in tableNames) {
            // Every name must resolve to a table id; one unknown name reports a failure and skips
            // the whole registration, yet the change loop below still runs and the finally block
            // still removes the observer.
            val id = tracker.mTableIdLookup[name.lowercase(Locale.US)]
            if (id == null) {
                Failures.failWith("There is no table with name $name")
                return@registration
            }
            ids.add(id)
        }
        val tableIds = ids.toIntArray()
        val entry = ObserverEntry()
        entry.observer = observer
        entry.tableIds = tableIds
        entry.tableNames = tableNames
        // Holds only the first table name, or an empty set when there are no names.
        entry.singleTableNames = if (tableNames.isEmpty()) emptySet() else setOf(tableNames[0])
        check(tableIds.size == tableNames.size)
        // The lookup and the insert share the observers lock, so an observer that is already
        // registered keeps its original entry and its table counts are never incremented twice.
        val existing = synchronized(tracker.observers) {
            val mapEntry = tracker.observers.entryFor(observer)
            if (mapEntry != null) {
                mapEntry.value
            } else {
                tracker.observers.put(observer, entry)
                null
            }
        } as ObserverEntry?
        if (existing == null) {
            val counter = tracker.observedTableCounts
            val idsCopy = tableIds.copyOf()
            // A table whose observer count goes from 0 to 1 needs its triggers synced.
            val needsSync = synchronized(counter) {
                var changed = false
                for (id in idsCopy) {
                    // The post-increment tests the old count: a count going from 0 to 1 flags a
                    // trigger sync, while 1 to 2 changes nothing.
                    if (counter.counts[id]++ == 0L) {
                        counter.needsSync = true
                        changed = true
                    }
                }
                changed
            }
            if (needsSync) {
                val database = tracker.database
                val open = database.a
                // Triggers are synced here only when the database is open; otherwise needsSync
                // stays set on the counter.
                if (open != null && open.delegate.isOpen) {
                    tracker.syncTriggers(database.h().l())
                }
            }
        }
    }
    try {
        // Each element from changes is only a signal and its value is discarded; the query is
        // re-run each time, so n signals produce n sends.
        val iterator = changes.iterator()
        while (iterator.hasNext()) {
            iterator.next()
            results.send(query.call())
        }
    } finally {
        // Runs on normal exit, on failure and on cancellation, so the tracker never keeps an
        // observer whose loop has stopped.
        tracker.removeObserver(observer)
    }
}

/** Returns [initial] when [items] is empty; a non-empty list fails on its first element. */
fun scanItems(items: List<Any?>, results: ArrayList<Any?>): suspend (Any?) -> Any? = { initial ->
    val iterator = items.iterator()
    if (!iterator.hasNext()) {
        initial
    } else {
        // A null first element throws NullPointerException; any other element reaches
        // failUnexpected.
        if (iterator.next() == null) throw NullPointerException()
        Failures.failUnexpected()
        null
    }
}

/**
 * Loads a page of the given folder (or, without a folder, the rows for [ids]) from the cache
 * and publishes it. The first page loaded also sets [cursor].
 */
fun refreshInbox(
    folder: String?,
    account: AccountHolder,
    ids: List<Any?>,
    cursor: MutableValue<Long?>
): suspend StateProducerScope.() -> Unit = {
    if (folder != null) {
        val cache = account.cache()
        val since = cursor.value
        // The first load passes a null cursor; later loads pass the cursor saved from that first
        // page.
        val page: ByValue = withContext(Dispatchers.IO, FolderPageTask(since, cache, folder, "INBOX", null, 2))
        // The cursor is set only once, so later pages never move it.
        if (cursor.value == null) {
            cursor.value = page.nextCursor
        }
        value = page
    } else {
        val cache = account.cache()
        val rows: List<Any?> = withContext(Dispatchers.IO, CacheQueryTask(ids, cache, null, 1))
        // Without a folder, the rows are wrapped in a ByValue with its other fields fixed at null,
        // false and 0.
        value = ByValue(rows, null, false, 0)
    }
}

/** Parses the PGP keys in [file], hands them to [onKeys] and always cleans the file up afterwards. */
fun importPgpKeyFile(
    onKeys: (List<Any?>) -> Unit,
    account: AccountHolder,
    context: Context,
    file: File
): suspend CoroutineScope.() -> Unit = {
    try {
        try {
            val bytes: ByteArray = withContext(Dispatchers.IO, ReadFileTask(file, null, 6))
            account.pgpKeys()
            val keys: List<Any?> = withContext(Dispatchers.Default, KeyParseTask(bytes, null, 0))
            onKeys(keys)
        } catch (e: CancellationException) {
            throw e
        } catch (e: PgpException) {
            Toast.makeText(context, context.getString(R.string.pgp_no_key_in_file), Toast.LENGTH_LONG)
                .show()
        }
    } finally {
        // Runs after success, after a PgpException and after any other exception.
        withContext(Dispatchers.IO, FileCleanupTask(file, null, 1))
    }
}

/**
 * Runs [block] as the only mutation of [guard]: any running mutation is interrupted and the
 * block holds the guard's mutex while it runs.
 */
fun mutateExclusively(guard: MutationGuard, block: suspend () -> Any?): suspend CoroutineScope.() -> Any? = {
    val priority = MutationPriority.Default
    val mutation = Mutation()
    mutation.job = coroutineContext[Job]!!
    val current = guard.currentMutation
    var previous: Mutation?
    do {
        // Compare-and-set loop: it reads the current mutation and retries the swap if another
        // mutation replaced it in between. After the swap the previous job is cancelled before
        // this block waits for the mutex, so the interrupted block can finish and release the
        // mutex.
        previous = current.get()
        if (previous != null) {
            if (priority < priority) {
                throw CancellationException("Current mutation had a higher priority")
            }
        }
    } while (!current.compareAndSet(previous, mutation))
    previous?.job?.cancel(MutationInterrupted("Mutation interrupted"))
    val mutex = guard.mutex
    mutex.lock()
    try {
        try {
            block()
        } finally {
            // Clears currentMutation only while it still holds this mutation; a newer mutation
            // that has replaced it is left alone.
            guard.currentMutation.compareAndSet(mutation, null)
        }
    } finally {
        // The outer finally releases the mutex even when block throws.
        mutex.unlock(null)
    }
}

/** Reads the PGP keys in the file at [uri] into [keys]; failures are shown to the user. */
fun readPgpFile(
    account: AccountHolder,
    context: Context,
    uri: Uri,
    keys: MutableValue<List<Any?>>
): suspend CoroutineScope.() -> Unit = {
    try {
        account.pgpKeys()
        // Unlike readSmimeFile, the bytes are read in the calling context rather than on
        // Dispatchers.IO.
        val bytes = PgpFileSupport.readBytes(context, uri)
        val parsed: List<Any?> = withContext(Dispatchers.Default, KeyParseTask(bytes, null, 0))
        keys.value = parsed
    } catch (e: CancellationException) {
        throw e
    } catch (e: PgpException) {
        // Expected PGP failures show a description of the exception; keys keeps its previous
        // value.
        PgpFileSupport.showMessage(context, Messages.describe(e))
    } catch (e: Exception) {
        // Any other failure shows one generic unreadable-file message.
        val message = context.getString(R.string.pgp_file_unreadable)
        PgpFileSupport.showMessage(context, message)
    }
}

/** Reads the S/MIME certificates in the file at [uri] into [certificates]; failures are shown to the user. */
fun readSmimeFile(
    account: AccountHolder,
    context: Context,
    uri: Uri,
    certificates: MutableValue<List<Any?>>
): suspend CoroutineScope.() -> Unit = {
    try {
        account.smimeCertificates()
        val bytes: ByteArray = withContext(Dispatchers.IO, UriContentReader(context, uri, null, 2))
        val parsed: List<Any?> = withContext(Dispatchers.Default, KeyParseTask(bytes, null, 1))
        certificates.value = parsed
    } catch (e: CancellationException) {
        throw e
    } catch (e: SmimeException) {
        // On any failure certificates keeps its previous value; only the message differs between
        // S/MIME errors and other exceptions.
        UserNotices.show(context, SmimeMessages.describe(e))
    } catch (e: Exception) {
        val message = context.getString(R.string.smime_file_unreadable)
        UserNotices.show(context, message)
    }
}
