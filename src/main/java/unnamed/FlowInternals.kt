/*
 * kotlinx.coroutines flow internals the app's copies of the flow operators call (combine's empty
 * slot marker, the latest-value operators' cancellation causes and launched block,
 * SharingStarted under the name WhileSubscribed's command function holds), and the DataStore
 * coordinator's counter and context holders.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.SharingStarted
import java.util.concurrent.CancellationException

/** Marks a combine slot whose flow has not produced a value yet (null is a real value). */
internal val EMPTY_SLOT: Any = Marker("EMPTY_SLOT")

/** The sharing policy a WhileSubscribed command function belongs to. */
typealias PlaybackPolicy = SharingStarted

/** Cancels the block of the previous value in mapLatest/transformLatest (ChildCancelledException). */
internal class InvokeOnCompletion1 : CancellationException("Child of the scoped flow was cancelled")

/** Cancels the block of the previous value in collectLatest (ChildCancelledException). */
internal class InvokeOnCompletion0 : CancellationException("Child of the scoped flow was cancelled")

/**
 * The block launched for one value by the latest-value operators: runs [block] with [value]. The
 * scope, the completion and the variant are what the operator hands over; the block needs none.
 */
internal class UndispatchedBlock(
    private val block: suspend (Any?) -> Unit,
    private val value: Any?,
    private val scope: CoroutineScope,
    private val completion: Any?,
    private val variant: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        block(value)
    }
}

/** DataStore's version counter (AtomicInt): [unwrap] is the AtomicInteger it wraps. */
class MonitorPolicy(@JvmField val unwrap: Any = java.util.concurrent.atomic.AtomicInteger())

/** The coroutine context a DataStore coordinator runs its updates in. */
class CoroutineContextHolder(@JvmField val context: kotlin.coroutines.CoroutineContext)
