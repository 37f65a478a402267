/*
 * What ContinuationDispatcher's branches other than 4 (the IDLE watchers) act on, with only the
 * members those branches call: a sync controller finished unless it is pending (1), a node that
 * hands a tracked pending event to the handler of its composition (3), a change request whose
 * result takes a float (5). Branch 2 stops a first()-style collection with the library's
 * AbortFlowException, here AbortCollectionException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.node.CompositionLocalConsumerModifierNode

typealias CollectorFunction = kotlinx.coroutines.flow.FlowCollector<Any?>

/** The library's AbortFlowException for owner (the collector that stops its flow). */
fun AbortCollectionException(owner: Any): Throwable = kotlinx.coroutines.flow.internal.AbortFlowException(owner)

interface SyncController {
    val stateHolder: SyncStateHolder

    fun finish(immediately: Boolean)
}

fun interface SyncStateHolder {
    fun currentState(): Any?
}

/** A state of a SyncController's holder during which it is not finished. */
interface PendingState

interface TrackingNode : CompositionLocalConsumerModifierNode {
    val tracker: EventTracker
}

interface EventTracker {
    val state: MutableState<Any?>

    fun pendingEvent(): Any?
}

fun interface EventHandler {
    fun handle(event: Any)
}

object AppLocals {
    /** The handler of tracked events for a composition (none unless provided). */
    @JvmField
    val eventHandler = staticCompositionLocalOf<EventHandler?> { null }
}

interface ChangeRequest {
    val resultFlow: FloatResult
}

fun interface FloatResult {
    fun update(value: Float)
}
