/*
 * What MailCacheTask's suspend blocks work with, under the names they use: Room's invalidation
 * tracker seen from inside (view tables, table ids, the observer map and the observed-table
 * counts, read through Room's own internal accessors or, where Room keeps them private, by
 * reflection), the observer entry it registers; the inbox page a produced state receives and the
 * cache loads behind it; the file, parse and clean-up steps of the key and certificate imports;
 * the guard that lets one mutation run at a time; and withContext for the app's ScopeTask jobs.
 */
@file:Suppress(
    "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_RECEIVER_TYPE", "EXPOSED_PROPERTY_TYPE",
    "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_PARAMETER_TYPE", "UNCHECKED_CAST",
)

package unnamed

import android.content.Context
import android.net.Uri
import androidx.arch.core.internal.SafeIterableMap
import androidx.compose.runtime.ProduceStateScope
import androidx.room.InvalidationTracker
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.work.impl.WorkDatabase
import com.raldevex.mailctrl.data.cache.MailCacheHelper
import java.io.File
import java.util.AbstractMap
import java.util.concurrent.Callable
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.sync.Mutex

// ---- Room's invalidation tracker ----

/** The channel table changes arrive on and query results leave by. */
typealias TableChangeChannel = Channel<Any?>

/** The query re-run on every change. */
typealias TableQuery = Callable<Any?>

private fun Any.call(owner: Class<*>, name: String, vararg args: Any?): Any? {
    val method = owner.declaredMethods.first { it.name == name && it.parameterCount == args.size }
    method.isAccessible = true
    return method.invoke(this, *args)
}

private fun Any.field(owner: Class<*>, name: String): Any? =
    owner.getDeclaredField(name).apply { isAccessible = true }.get(this)

/** The tables an observer watches. */
val InvalidationTracker.Observer.tableNames: Array<out String>
    get() = call(InvalidationTracker.Observer::class.java, "getTables\$room_runtime_release") as Array<out String>

/** View name (lower case) -> the tables it reads. */
val InvalidationTracker.viewTables: Map<String, Set<String>>
    get() = field(InvalidationTracker::class.java, "viewTables") as Map<String, Set<String>>

/** Table name (lower case) -> table id. */
val InvalidationTracker.mTableIdLookup: Map<String, Int>
    get() = call(InvalidationTracker::class.java, "getTableIdLookup\$room_runtime_release") as Map<String, Int>

/** The registered observers (the tracker's observer map; callers lock on it). */
val InvalidationTracker.observers: SafeIterableMap<InvalidationTracker.Observer, InvalidationTracker.ObserverWrapper>
    get() = call(InvalidationTracker::class.java, "getObserverMap\$room_runtime_release")
        as SafeIterableMap<InvalidationTracker.Observer, InvalidationTracker.ObserverWrapper>

/** How many observers watch each table, and whether triggers must be synced. */
val InvalidationTracker.observedTableCounts: InvalidationTracker.ObservedTableTracker
    get() = field(InvalidationTracker::class.java, "observedTableTracker") as InvalidationTracker.ObservedTableTracker

private val tableTracker: Class<*> = InvalidationTracker.ObservedTableTracker::class.java

val InvalidationTracker.ObservedTableTracker.counts: LongArray
    get() = call(tableTracker, "getTableObservers") as LongArray

var InvalidationTracker.ObservedTableTracker.needsSync: Boolean
    get() = call(tableTracker, "getNeedsSync") as Boolean
    set(value) {
        call(tableTracker, "setNeedsSync", value)
    }

/** The database the tracker watches. */
val InvalidationTracker.database: WorkDatabase
    get() = call(InvalidationTracker::class.java, "getDatabase\$room_runtime_release") as WorkDatabase

/** Brings the database's triggers in line with the observed tables. */
fun InvalidationTracker.syncTriggers(database: SupportSQLiteDatabase) {
    val method = InvalidationTracker::class.java.getDeclaredMethod("syncTriggers\$room_runtime_release", SupportSQLiteDatabase::class.java)
    method.isAccessible = true
    method.invoke(this, database)
}

/** The open database connection, or null before it is opened. */
val WorkDatabase.a: SupportSQLiteDatabase?
    get() = field(RoomDatabase::class.java, "mDatabase") as SupportSQLiteDatabase?

/** The connection itself (its isOpen is the underlying database's). */
val SupportSQLiteDatabase.delegate: SupportSQLiteDatabase
    get() = this

fun SupportSQLiteOpenHelper.l(): SupportSQLiteDatabase = writableDatabase

private val wrapperClass: Class<*> = InvalidationTracker.ObserverWrapper::class.java

/** One observer's registration: its tables by id and name (and the single name, for one table). */
class ObserverEntry {
    lateinit var observer: InvalidationTracker.Observer
    lateinit var tableIds: IntArray
    lateinit var tableNames: Array<String>
    var singleTableNames: Set<String> = emptySet()
}

/** The observer's registration, or null when it is not registered. */
fun SafeIterableMap<InvalidationTracker.Observer, InvalidationTracker.ObserverWrapper>.entryFor(
    observer: InvalidationTracker.Observer,
): Map.Entry<InvalidationTracker.Observer, ObserverEntry>? {
    for (entry in this) {
        if (entry.key === observer) {
            val wrapper: Any = entry.value
            val registered = ObserverEntry()
            registered.observer = wrapper.call(wrapperClass, "getObserver\$room_runtime_release") as InvalidationTracker.Observer
            registered.tableIds = wrapper.call(wrapperClass, "getTableIds\$room_runtime_release") as IntArray
            registered.tableNames = wrapper.field(wrapperClass, "tableNames") as Array<String>
            return AbstractMap.SimpleImmutableEntry(observer, registered)
        }
    }
    return null
}

/** Registers the observer with the entry's tables (kept when it is already registered). */
fun SafeIterableMap<InvalidationTracker.Observer, InvalidationTracker.ObserverWrapper>.put(
    observer: InvalidationTracker.Observer,
    entry: ObserverEntry,
) {
    val wrapper = wrapperClass.getDeclaredConstructor(InvalidationTracker.Observer::class.java, IntArray::class.java, Array<String>::class.java)
        .apply { isAccessible = true }
        .newInstance(entry.observer, entry.tableIds, entry.tableNames)
    putIfAbsent(observer, wrapper as InvalidationTracker.ObserverWrapper)
}

// ---- inbox pages ----

/** The produced state an inbox page is published to. */
typealias InboxPageScope = ProduceStateScope<Any?>

/** A page of cached messages: the rows, the cursor the next loads stay below, whether more exist, the unread count. */
class ByValue(
    @JvmField val messages: List<Any?>,
    @JvmField val nextCursor: Long?,
    @JvmField val hasMore: Boolean,
    @JvmField val unreadCount: Int,
)

/** The message columns in the order the cache's row reader expects them. */
private const val MESSAGE_COLUMNS = "account, folder, uid, from_name, from_email, to_json, subject, date, seen, flagged, answered, attach, size"

/** How many messages one page holds. */
private const val PAGE_SIZE = 50

/**
 * Loads one page of an account's folder from the cache, newest first; with since, only messages
 * up to that uid (so messages that arrive later do not shift the pages). The page's cursor is the
 * newest uid it holds.
 */
class FolderPageTask(
    private val since: Long?,
    private val cache: MailCacheHelper,
    private val accountId: String,
    private val folder: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @JvmField val kind: Int,
) : suspend (CoroutineScope) -> ByValue {
    override suspend fun invoke(scope: CoroutineScope): ByValue {
        val bound = since ?: Long.MAX_VALUE
        val rows = cache.queryMessages(
            "SELECT $MESSAGE_COLUMNS FROM messages WHERE account = ? AND folder = ? AND uid <= ? ORDER BY uid DESC LIMIT ?",
            arrayOf(accountId, folder, bound.toString(), (PAGE_SIZE + 1).toString()),
        ) as List<MessageInfo>
        val page = rows.take(PAGE_SIZE)
        return ByValue(page, page.maxOfOrNull { it.uid }, rows.size > PAGE_SIZE, page.count { !it.seen })
    }
}

/** The cached inbox messages of the given accounts, newest first. */
class CacheQueryTask(
    private val accountIds: List<Any?>,
    private val cache: MailCacheHelper,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @JvmField val kind: Int,
) : suspend (CoroutineScope) -> List<Any?> {
    override suspend fun invoke(scope: CoroutineScope): List<Any?> {
        if (accountIds.isEmpty()) return emptyList()
        val placeholders = accountIds.joinToString(", ") { "?" }
        val args = accountIds.map { it as String } + (PAGE_SIZE * 4).toString()
        return cache.queryMessages(
            "SELECT $MESSAGE_COLUMNS FROM messages WHERE folder = 'INBOX' AND account IN ($placeholders) ORDER BY date DESC LIMIT ?",
            args.toTypedArray(),
        ) as List<Any?>
    }
}

// ---- key and certificate files ----

/** The whole file. */
class ReadFileTask(
    private val file: File,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @JvmField val kind: Int,
) : suspend (CoroutineScope) -> ByteArray {
    override suspend fun invoke(scope: CoroutineScope): ByteArray = file.readBytes()
}

/** Deletes the (temporary) file; true when it is gone. */
class FileCleanupTask(
    private val file: File,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @JvmField val kind: Int,
) : suspend (CoroutineScope) -> Boolean {
    override suspend fun invoke(scope: CoroutineScope): Boolean = file.delete() || !file.exists()
}

/**
 * Parses a key or certificate file: kind 0 the OpenPGP key rings (PgpException NOT_PGP when there
 * is none), kind 1 the X.509 certificates (PEM, DER or PKCS#7; ProcessException otherwise).
 */
class KeyParseTask(
    private val bytes: ByteArray,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @JvmField val kind: Int,
) : suspend (CoroutineScope) -> List<Any?> {
    override suspend fun invoke(scope: CoroutineScope): List<Any?> =
        if (kind == 0) {
            val rings = PgpUtil.parseKeyRings(bytes).toList()
            if (rings.isEmpty()) throw PgpException(PgpError.NOT_PGP)
            rings
        } else {
            CertificateUtils.parseCertificates(bytes)
        }
}

/** The PGP key store (created on first use). */
fun MailSyncManager.pgpKeys(): KeyRing = keyRing()

/** The S/MIME certificate service (created on first use). */
fun MailSyncManager.smimeCertificates(): SmimeCertificates = certificates()

object PgpFileSupport {
    /** The content behind uri, read where the caller runs (UriContentReader's PGP mode). */
    @JvmStatic
    fun readBytes(context: Context, uri: Uri): ByteArray = UriContentReader(context, uri, null, 1).invoke(null, null) as ByteArray

    @JvmStatic
    fun showMessage(context: Context, message: String) = PgpComposables.showMessage(context, message)
}

object Messages {
    /** The text shown for a PGP failure while reading a key file. */
    @JvmStatic
    fun describe(e: PgpException): String =
        if (e.error == PgpError.NOT_PGP) StringResources.format(com.raldevex.mailctrl.R.string.pgp_no_key_in_file) else pgpErrorOf(e)
}

object UserNotices {
    @JvmStatic
    fun show(context: Context, message: String) = PgpComposables.showMessage(context, message)
}

/** Runs one of the app's suspend jobs (ScopeTask, UriContentReader ...) in the context and returns its result. */
suspend fun <T> withContext(context: CoroutineContext, task: Function2<Any?, Any?, Any?>): T =
    kotlinx.coroutines.withContext(context) {
        suspendCoroutineUninterceptedOrReturn<Any?> { continuation -> task.invoke(this, continuation) } as T
    }

// ---- one mutation at a time ----

/** The running mutation (its job) and the mutex every mutation holds while it runs. */
class MutationGuard {
    @JvmField
    val currentMutation = AtomicReference<Mutation?>(null)

    @JvmField
    val mutex: Mutex = Mutex()
}

class Mutation {
    lateinit var job: Job
}

/** Cancels a mutation that a newer one replaced. */
class MutationInterrupted(message: String) : CancellationException(message)
