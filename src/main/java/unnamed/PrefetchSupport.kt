/*
 * What a lazy list's prefetch step reads: the list's current measured layout (cached or computed
 * on demand), the prefetch plan that layout gives for an index (item indexes with the packed
 * constraints to premeasure them with), and the queue that schedules premeasuring.
 */
package unnamed

import androidx.compose.runtime.State

/** Constraints packed into a long, as Compose keeps them. */
class PackedConstraints(@JvmField val value: Long)

/** The items to premeasure when the list reaches an index. */
fun interface PrefetchPlan {
    fun requestsFor(index: Int): List<Pair<Int, PackedConstraints>>
}

class MeasuredLayout(@JvmField val prefetchInfo: PrefetchPlan)

/** Schedules premeasuring of one item; the callback runs once it is premeasured. */
fun interface PrefetchQueue {
    fun schedule(index: Int, constraints: Long, highPriority: Boolean, onPremeasured: PrefetchCallback): Any
}

class PrefetchState(@JvmField val prefetcher: PrefetchQueue, @JvmField val lazyResult: State<MeasuredLayout?>) {
    @JvmField var hasCachedResult: Boolean = false
    @JvmField var cachedResult: MeasuredLayout? = null

    companion object {
        /** The empty pointer event a list starts from. */
        @JvmField
        val defaultBatch = EventBatch(ArrayList())
    }
}

/**
 * Callbacks the compiler merged into one class; kind 6 runs when one item of a prefetch plan has
 * been premeasured and counts it in counter.
 */
class PrefetchCallback(@JvmField val kind: Byte) : () -> Unit {
    @JvmField var receiver: Any? = null
    @JvmField var counter: IntHolder? = null
    @JvmField var requests: List<*>? = null
    @JvmField var layout: MeasuredLayout? = null

    override fun invoke() {
        check(kind.toInt() == 6) { "PrefetchCallback kind $kind has no body" }
        counter!!.value++
    }
}
