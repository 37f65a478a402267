/*
 * Merges several flows into array snapshots. One coroutine per flow pushes indexed values into a
 * bounded channel, and the last coroutine to finish closes it. The receiving loop keeps the newest
 * value per slot and calls transform once no slot is empty.
 */
package unnamed

import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

/**
 * Collects all [flows] concurrently and, once every flow has produced at least one value,
 * hands the latest values to [transform]. Updates that are already queued are taken in the
 * same round, but each flow contributes at most one update per round.
 */
@Suppress("UNCHECKED_CAST")
internal suspend fun <R, T> CoroutineScope.collectParallelArray(
    collector: FlowCollector<R>,
    flows: Array<out Flow<T>>,
    arrayFactory: () -> Array<T?>?,
    transform: suspend FlowCollector<R>.(Array<T>) -> Unit,
) {
    val size = flows.size
    if (size == 0) return
    val latest = arrayOfNulls<Any?>(size)
    // EMPTY_SLOT marks slots with no value yet, since null can be a real flow value.
    latest.fill(EMPTY_SLOT, 0, size)
    val updates = Channel<IndexedValue<Any?>>(size)
    val nonClosed = AtomicInteger(size)
    for (i in 0 until size) {
        launch {
            try {
                flows[i].collect { value -> updates.send(IndexedValue(i, value)) }
            } finally {
                // Closing only after every collector ends lets receiveCatching return null and
                // break the loop.
                if (nonClosed.decrementAndGet() == 0) updates.close()
            }
        }
    }
    // Round in which each flow last delivered a value.
    val lastEmitEpoch = ByteArray(size)
    var currentEpoch: Byte = 0
    var remaining = size
    while (true) {
        // Each round gets a new epoch, so lastEmitEpoch shows which slots already updated in it.
        currentEpoch++
        var element = updates.receiveCatching().getOrNull() ?: break
        while (true) {
            val index = element.index
            val previous = latest[index]
            latest[index] = element.value
            if (previous === EMPTY_SLOT) remaining--
            if (lastEmitEpoch[index] == currentEpoch) break
            lastEmitEpoch[index] = currentEpoch
            element = updates.tryReceive().getOrNull() ?: break
        }
        if (remaining == 0) {
            val results = arrayFactory()
            if (results == null) {
                collector.transform(latest as Array<T>)
            } else {
                (latest as Array<T?>).copyInto(results)
                collector.transform(results as Array<T>)
            }
        }
    }
}
