/*
 * The steps OutboxCoroutine runs. Its outbox sweep (after the app is unlocked again): reading the
 * outbox list (StoreCall), clearing an item's error and queueing it for now (OutboxMark), and
 * rescheduling its send job (OutboxEvents). Its conversation lookup: cached messages of a folder
 * (CacheLookup, rows as MessageInfo with key = folder and stamp = uid), their order by date
 * (EntryOrder), the thread keys ThreadGrouper groups by (EntryGrouping, EntryKey) and the grouping
 * itself (vo3).
 */
package unnamed

import android.content.Context
import com.raldevex.mailctrl.data.cache.MailCacheHelper
import com.raldevex.mailctrl.data.local.MessageFileStore
import com.raldevex.mailctrl.data.local.OutboxItem
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

/** Kind 29: the outbox list as the store holds it. */
class StoreCall(
    private val store: MessageFileStore,
    completion: Continuation<Any?>?,
    private val kind: Byte,
) : wh3(2, completion), u01 {
    override fun d(o: Any?, o1: Any?): Any? {
        @Suppress("UNCHECKED_CAST")
        return (q(o1 as Continuation<Any?>, o) as StoreCall).s(Unit)
    }

    override fun q(completion: Continuation<Any?>, value: Any?): Continuation<Any?> = StoreCall(store, completion, kind)

    override fun s(result: Any?): Any? {
        zc2.L(result)
        return store.codec.items()
    }
}

/**
 * Makes an outbox item due now: its recorded error is cleared and its queue time set to now, under
 * the store's lock; an item the worker is sending is left alone.
 */
class OutboxMark(
    private val store: MessageFileStore,
    private val id: String,
    private val now: Long,
    completion: Continuation<Any?>?,
) : wh3(2, completion), u01 {
    private var started = false

    override fun d(o: Any?, o1: Any?): Any? {
        @Suppress("UNCHECKED_CAST")
        return (q(o1 as Continuation<Any?>, o) as OutboxMark).s(Unit)
    }

    override fun q(completion: Continuation<Any?>, value: Any?): Continuation<Any?> = OutboxMark(store, id, now, completion)

    override fun s(result: Any?): Any? {
        zc2.L(result)
        if (started) return Unit
        started = true
        val outcome = suspend { mark() }.startCoroutineUninterceptedOrReturn(this)
        return if (outcome === CoroutineState.COROUTINE_SUSPENDED) outcome else Unit
    }

    private suspend fun mark() {
        store.mutex.withLock {
            if (id in store.knownIds) return@withLock
            withContext(Dispatchers.IO) {
                synchronized(store) {
                    store.sortAndSave(store.codec.updateItems { items ->
                        items.map { if (it.id == id) OutboxItem(it.id, it.accountId, it.draft, it.sendAt, now, it.undoSend, null) else it }
                    })
                }
            }
        }
    }
}

/** What happens to an outbox item after it was made due again. */
object OutboxEvents {
    /** Schedules its send job for the given time. */
    @JvmStatic
    fun report(context: Context, id: String, at: Long) = scheduleOutboxSend(context, id, at)
}

/** The newest limit cached messages of an account's folder (oldestFirst: in the other order). */
class CacheLookup(
    private val oldestFirst: Boolean,
    private val cache: MailCacheHelper,
    private val limit: Int,
    private val accountId: String?,
    private val folder: String?,
    completion: Continuation<Any?>?,
) : wh3(2, completion), u01 {
    override fun d(o: Any?, o1: Any?): Any? {
        @Suppress("UNCHECKED_CAST")
        return (q(o1 as Continuation<Any?>, o) as CacheLookup).s(Unit)
    }

    override fun q(completion: Continuation<Any?>, value: Any?): Continuation<Any?> =
        CacheLookup(oldestFirst, cache, limit, accountId, folder, completion)

    override fun s(result: Any?): Any? {
        zc2.L(result)
        if (accountId == null || folder == null) return emptyList<MessageInfo>()
        return cache.queryMessages(
            "SELECT $MESSAGE_COLUMNS FROM messages WHERE account = ? AND folder = ? ORDER BY date DESC LIMIT ?",
            arrayOf(accountId, folder, limit.toString())
        ).let { if (oldestFirst) it.reversed() else it }
    }

    private companion object {
        // The columns MailCacheHelper.readMessage reads, in its order.
        const val MESSAGE_COLUMNS = "account, folder, uid, from_name, from_email, to_json, subject, date, seen, flagged, answered, attach, size"
    }
}

/** The folder a cached message lies in (what a conversation lookup matches it by). */
val MessageInfo.key: String
    get() = folder

/** The UID of a cached message (what a conversation lookup matches it by). */
val MessageInfo.stamp: Long
    get() = uid

/** Kind 8: cached messages oldest first. */
class EntryOrder(private val kind: Byte) : Comparator<Any?> {
    override fun compare(a: Any?, b: Any?): Int = (a as MessageInfo).date.compareTo((b as MessageInfo).date)
}

/** Kind 29: the key messages of one conversation share, their account. */
class EntryGrouping(private val kind: Byte) : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? = (item as MessageInfo).accountId
}

/** The thread keys of a cached message: 0 its Message-ID, 1 its References, 2 its subject. */
class EntryKey(private val kind: Byte) : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? {
        val message = item as MessageInfo
        return when (kind.toInt()) {
            0 -> message.messageId
            1 -> message.references
            else -> message.subject
        }
    }
}

/** Conversation grouping under the name OutboxCoroutine calls it by (ThreadGrouper.groupThreads). */
object vo3 {
    @JvmStatic
    fun a(
        items: List<*>,
        group: (Any?) -> Any?,
        messageId: (Any?) -> Any?,
        references: (Any?) -> Any?,
        subject: (Any?) -> Any?,
    ): List<*> = ThreadGrouper.groupThreads(items, group, messageId, references, subject)
}
