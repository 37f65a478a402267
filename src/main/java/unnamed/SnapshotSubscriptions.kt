/*
 * Snapshot read tracking by channel: while a channel's block runs, every state object it reads
 * is recorded as a subscriber of that channel; state changes applied later are collected and, on
 * flush, each channel that read a changed object is told. A manager starts with one channel and
 * is replaced by a multi-channel one when a second channel shows up.
 */
package unnamed

import androidx.collection.MutableScatterSet
import androidx.collection.mutableScatterSetOf
import androidx.compose.runtime.snapshots.ObserverHandle
import androidx.compose.runtime.snapshots.Snapshot

/** A scope whose reads are recorded; told when something it read has changed. */
interface SubscriptionChannel {
    fun onChanged()
}

/** A block run while reads are recorded. */
fun interface Computation {
    fun compute(): Any?
}

abstract class SubscriptionManager {
    /** The read observer that records reads for channel. */
    abstract fun readObserverFor(channel: SubscriptionChannel): (Any) -> Unit

    /** Starts a fresh recording for channel: what it read before is forgotten. */
    abstract fun enter(channel: SubscriptionChannel)

    /** Tells the channels whose recorded reads changed since the last flush. */
    abstract fun flush()

    abstract fun dispose()
}

/** Changes applied to snapshot state, gathered until the next flush. */
class ChangeSet {
    private val changes = LinkedHashSet<Any>()

    @Synchronized
    fun add(changed: Set<*>) {
        for (value in changed) if (value != null) changes.add(value)
    }

    @Synchronized
    fun drain(): Set<Any> {
        val copy = LinkedHashSet(changes)
        changes.clear()
        return copy
    }
}

/** Tracks the reads of a single channel: one subscriber, or a set once there are several. */
class SingleChannelManager : SubscriptionManager() {
    @JvmField var channel: SubscriptionChannel? = null
    @JvmField var subscriber: Any? = null
    @JvmField var subscriberSet: MutableScatterSet<Any>? = null
    private val pending = ChangeSet()
    private var handle: ObserverHandle? = null

    override fun readObserverFor(channel: SubscriptionChannel): (Any) -> Unit = { value -> record(value) }

    private fun record(value: Any) {
        val set = subscriberSet
        val single = subscriber
        when {
            set != null -> set.add(value)
            single == null -> subscriber = value
            single != value -> {
                subscriberSet = mutableScatterSetOf(single, value)
                subscriber = null
            }
        }
    }

    override fun enter(channel: SubscriptionChannel) {
        this.channel = channel
        subscriber = null
        subscriberSet = null
        if (handle == null) {
            handle = Snapshot.registerApplyObserver { changed, _ -> pending.add(changed) }
        }
    }

    override fun flush() {
        val changed = pending.drain()
        val target = channel ?: return
        val set = subscriberSet
        val hit = changed.any { if (set != null) set.contains(it) else it == subscriber }
        if (hit) target.onChanged()
    }

    override fun dispose() {
        handle?.dispose()
        handle = null
        channel = null
        subscriber = null
        subscriberSet = null
    }
}

/** Tracks the reads of several channels: each state object maps to the channels that read it. */
class MultiChannelManager(@JvmField val kind: Byte) : SubscriptionManager() {
    @JvmField var subscriptions: MutableMap<Any, MutableSet<SubscriptionChannel>> = LinkedHashMap()
    @JvmField var channels: MutableList<SubscriptionChannel> = ArrayList()
    @JvmField var pending: ChangeSet = ChangeSet()
    @JvmField var handle: ObserverHandle? = null

    fun subscribe(channel: SubscriptionChannel, subscriber: Any?) {
        if (subscriber == null) return
        subscriptions.getOrPut(subscriber) { LinkedHashSet() }.add(channel)
        if (channel !in channels) channels.add(channel)
    }

    fun onApplied(changed: Set<*>) = pending.add(changed)

    override fun readObserverFor(channel: SubscriptionChannel): (Any) -> Unit = { value -> subscribe(channel, value) }

    override fun enter(channel: SubscriptionChannel) {
        val iterator = subscriptions.values.iterator()
        while (iterator.hasNext()) {
            val readers = iterator.next()
            readers.remove(channel)
            if (readers.isEmpty()) iterator.remove()
        }
        if (channel !in channels) channels.add(channel)
    }

    override fun flush() {
        val notify = LinkedHashSet<SubscriptionChannel>()
        for (value in pending.drain()) subscriptions[value]?.let { notify.addAll(it) }
        for (channel in notify) channel.onChanged()
    }

    override fun dispose() {
        handle?.dispose()
        handle = null
        subscriptions.clear()
        channels.clear()
        pending.drain()
    }
}

/** Apply observers the compiler merged into one class; kind 28 hands changes to a manager. */
class ManagerObserver(@JvmField val kind: Byte) : (Set<*>, Snapshot) -> Unit {
    @JvmField var manager: MultiChannelManager? = null

    override fun invoke(changed: Set<*>, snapshot: Snapshot) {
        manager?.onApplied(changed)
    }
}
