/*
 * Private members of library classes that the shrinker inlined into the app's merged suspending
 * lambdas, reached here reflectively: the drag node's event channel and the draggable's stop
 * callback (foundation), the scroll-capture callback's image request (ui), the constraint-tracking
 * worker's run of its delegate (work), and Room's transaction dispatcher and transaction id.
 * Calls that suspend take the waiting continuation and return COROUTINE_SUSPENDED or the value.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_RECEIVER_TYPE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE", "UNCHECKED_CAST")

package unnamed

import android.view.ScrollCaptureSession
import androidx.compose.foundation.gestures.DragEvent
import androidx.compose.foundation.gestures.DragGestureNode
import androidx.compose.foundation.gestures.DraggableNode
import androidx.compose.ui.scrollcapture.ComposeScrollCaptureCallback
import androidx.compose.ui.unit.IntRect
import androidx.room.InvalidationTracker
import androidx.room.RoomDatabase
import androidx.work.ListenableWorker
import androidx.work.impl.constraints.WorkConstraintsTracker
import androidx.work.impl.model.WorkSpec
import androidx.work.impl.workers.ConstraintTrackingWorker
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.channels.Channel

private fun field(owner: Class<*>, name: String) = owner.getDeclaredField(name).apply { isAccessible = true }

private fun method(owner: Class<*>, name: String, vararg types: Class<*>): Method =
    owner.getDeclaredMethod(name, *types).apply { isAccessible = true }

// Rethrows what the called method threw, not the reflection wrapper.
private fun Method.call(receiver: Any, vararg args: Any?): Any? =
    try {
        invoke(receiver, *args)
    } catch (e: InvocationTargetException) {
        throw e.targetException
    }

/** The node's channel of drag events (null until the node listens for drags). */
val DragGestureNode.events: Channel<DragEvent>?
    get() = field(DragGestureNode::class.java, "channel").get(this) as Channel<DragEvent>?

/** The draggable's onDragStopped callback: suspend CoroutineScope.(velocity: Float) -> Unit. */
val DraggableNode.onDragStopped: Function3<CoroutineScope, Float, Continuation<Any?>, Any?>
    get() = field(DraggableNode::class.java, "onDragStopped").get(this) as Function3<CoroutineScope, Float, Continuation<Any?>, Any?>

/** Captures the area of the scroll container into the session; returns the captured bounds. */
fun ComposeScrollCaptureCallback.capture(session: ScrollCaptureSession, bounds: IntRect, continuation: Continuation<Any?>): Any? =
    method(
        ComposeScrollCaptureCallback::class.java, "onScrollCaptureImageRequest",
        ScrollCaptureSession::class.java, IntRect::class.java, Continuation::class.java
    ).call(this, session, bounds, continuation)

/** runWorker: runs the delegate worker, stopping it when the constraints stop being met. */
fun ConstraintTrackingWorker.c(delegate: ListenableWorker, tracker: WorkConstraintsTracker, spec: WorkSpec, continuation: Continuation<Any?>): Any? =
    method(
        ConstraintTrackingWorker::class.java, "runWorker",
        ListenableWorker::class.java, WorkConstraintsTracker::class.java, WorkSpec::class.java, Continuation::class.java
    ).call(this, delegate, tracker, spec, continuation)

/** The database's invalidation tracker. */
fun RoomDatabase.tracker(): InvalidationTracker = invalidationTracker

/** A dispatcher over the database's transaction executor. */
val RoomDatabase.dispatcher: CoroutineDispatcher
    get() = transactionExecutor.asCoroutineDispatcher()

/** The id of the suspending transaction running on the current thread. */
val RoomDatabase.sessionState: ThreadLocal<Int>
    get() = suspendingTransactionId
