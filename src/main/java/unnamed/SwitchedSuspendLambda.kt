/*
 * Runs the bodies of many unrelated suspend blocks through one continuation class, picking the
 * body by variant: mutex-guarded calls, animations, scroll capture, work-constraint waits, drag
 * and pointer handling, folder loading, selection updates, file loading and a transactional run.
 * Callers go through invoke, which uses create to build a fresh instance carrying the argument and
 * then calls invokeSuspend once with Unit. invokeSuspend works as a resumable state machine. On
 * first entry (started false) a branch sets up, saves what it needs later into first or second,
 * sets started and makes one suspending call. If that call returns COROUTINE_SUSPENDED, the branch
 * returns the marker, and the runtime later calls invokeSuspend again with the awaited value,
 * where the started branch reads the saved values back.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import android.content.Context
import android.graphics.Rect
import android.net.Uri
import android.view.ScrollCaptureSession
import android.widget.Toast
import androidx.work.impl.workers.ConstraintTrackingWorker
import com.raldevex.mailctrl.R
import com.raldevex.mailctrl.data.accounts.Account
import com.raldevex.mailctrl.data.accounts.AccountRepository
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicInteger
import java.util.function.Consumer
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.foundation.gestures.DragEvent
import androidx.compose.foundation.gestures.DragEvent.DragCancelled
import androidx.compose.foundation.gestures.DragEvent.DragDelta
import androidx.compose.foundation.gestures.DragEvent.DragStopped
import androidx.compose.foundation.gestures.DragScope as InputScope
import androidx.compose.foundation.gestures.DragGestureNode as DragNode
import androidx.compose.foundation.gestures.DraggableNode
import androidx.compose.foundation.gestures.Orientation as ScrollAxis
import androidx.compose.foundation.gestures.PressGestureScopeImpl as PointerSession
import androidx.compose.foundation.lazy.LazyListState as ItemSource
import androidx.compose.foundation.text.selection.Selection as TextSelection
import androidx.compose.foundation.text.selection.Selection.AnchorInfo as SelectionAnchor
import androidx.compose.material3.internal.CalendarModel as ItemBuffer
import androidx.compose.runtime.snapshots.SnapshotStateList as ObservableList
import androidx.compose.runtime.snapshots.SnapshotStateMap as ObservableMap
import androidx.compose.ui.input.pointer.PointerInputScope as PointerTarget
import androidx.compose.ui.scrollcapture.ComposeScrollCaptureCallback as ScrollCaptureHandler
import androidx.compose.ui.text.TextLayoutResult as TextLayout
import androidx.compose.ui.unit.IntRect as IntBounds
import androidx.room.InvalidationTracker.Observer as TrackerObserver
import androidx.room.RoomDatabase as TrackerOwner
import androidx.room.RoomDatabase as TransactionHost
import androidx.work.ListenableWorker as DelegateWorker
import androidx.work.impl.constraints.WorkConstraintsTracker as ConstraintTracker
import androidx.work.impl.model.WorkSpec as WorkSpecRecord
import kotlin.jvm.internal.Ref.LongRef as LongValueRef
import kotlin.ranges.IntRange as ItemFilter
import kotlinx.coroutines.CoroutineScope as TaskScope
import kotlinx.coroutines.flow.SharingCommand as ShareCommand
import unnamed.AccountException as UserFacingException
import unnamed.MutableStateFlowImpl as SharedState

/**
 * One suspend block class shared by many call sites; [variant] selects the body.
 * [first] and [second] also keep local state across a suspension point.
 */
class SwitchedSuspendLambda(
    @JvmField var first: Any?,
    @JvmField var second: Any?,
    @JvmField val third: Any?,
    @JvmField val fourth: Any?,
    completion: CoroutineCallback?,
    @JvmField val variant: Byte
) : SuspendLambdaBase(2, completion), Function2Like {

    // True once the block has suspended and is being resumed.
    @JvmField
    var started: Boolean = false

    /**
     * Leaves first and second null. create uses this form for variants whose argument goes into
     * second (9, 13, 14, 17) and fills that field right after construction.
     */
    constructor(third: Any?, fourth: Any?, completion: CoroutineCallback?, variant: Byte) :
        this(null, null, third, fourth, completion, variant)

    /**
     * Leaves only first null. create uses this form for variants whose argument goes into first
     * (1, 7, 10, 11, 12, 20), and for 19, which takes no argument.
     */
    constructor(second: Any?, third: Any?, fourth: Any?, completion: CoroutineCallback?, variant: Byte) :
        this(null, second, third, fourth, completion, variant)

    /**
     * Variant 0 form: the block goes into third and the repository into fourth, the slots
     * invokeSuspend reads on first entry. This leaves first and second free for the lock and block
     * saved across the lock wait.
     */
    constructor(store: AccountRepository, block: Action0, completion: CoroutineCallback?) :
        this(null, null, block, store, completion, 0)

    /**
     * Builds a fresh copy whose started flag is false, so saved locals and progress are never
     * shared between runs. The variant decides where value lands: first for 1, 7, 10, 11, 12 and
     * 20; second for 9, 13, 14 and 17; nowhere for 0 and 19.
     */
    override fun create(completion: CoroutineCallback, value: Any?): CoroutineCallback {
        return when (variant.toInt()) {
            0 -> SwitchedSuspendLambda(fourth as AccountRepository, third as Action0, completion)
            1 -> SwitchedSuspendLambda(second, third, fourth, completion, 1).also {
                it.first = value
            }
            7 -> SwitchedSuspendLambda(second, third, fourth, completion, 7).also {
                it.first = value
            }
            9 -> SwitchedSuspendLambda(third, fourth, completion, 9).also {
                it.second = value
            }
            10 -> SwitchedSuspendLambda(second, third, fourth, completion, 10).also {
                it.first = value
            }
            11 -> SwitchedSuspendLambda(second, third, fourth, completion, 11).also {
                it.first = value
            }
            12 -> SwitchedSuspendLambda(second, third, fourth, completion, 12).also {
                it.first = value
            }
            13 -> SwitchedSuspendLambda(third, fourth, completion, 13).also {
                it.second = value
            }
            14 -> SwitchedSuspendLambda(third, fourth, completion, 14).also {
                it.second = value
            }
            17 -> SwitchedSuspendLambda(third, fourth, completion, 17).also {
                it.second = value
            }
            19 -> SwitchedSuspendLambda(second, third, fourth, completion, 19)
            20 -> SwitchedSuspendLambda(second, third, fourth, completion, 20).also {
                it.first = value
            }
            // These variants take all their inputs from the captured fields, so value is dropped.
            // Any variant not named in this when is rebuilt as 21, which invokeSuspend handles in
            // its else branch.
            2, 3, 4, 5, 6, 8, 15, 16, 18 -> SwitchedSuspendLambda(first, second, third, fourth, completion, variant)
            else -> SwitchedSuspendLambda(first, second, third, fourth, completion, 21)
        }
    }

    /**
     * Entry point for the two-argument call: value is the receiver or argument, and completion is
     * the caller's continuation. Every call goes through create, so repeated calls start from
     * clean state instead of reusing this instance's started flag. The result is either a real
     * value or the suspension marker.
     */
    override fun invoke(value: Any?, completion: Any?): Any? {
        val result = UnitValue.INSTANCE
        return when (variant.toInt()) {
            7 -> {
                (create(completion as CoroutineCallback, value) as SwitchedSuspendLambda).invokeSuspend(result)
            }
            9 -> {
                (create(completion as CoroutineCallback, value) as SwitchedSuspendLambda).invokeSuspend(result)
            }
            // For variant 1 the caller always receives COROUTINE_SUSPENDED, whatever invokeSuspend
            // returned.
            1 -> {
                (create(completion as CoroutineCallback, value) as SwitchedSuspendLambda).invokeSuspend(result)
                SuspendMarker.COROUTINE_SUSPENDED
            }
            else -> {
                (create(completion as CoroutineCallback, value) as SwitchedSuspendLambda).invokeSuspend(result)
            }
        }
    }

    /**
     * Called once with Unit from invoke, and again with the awaited value after each suspension.
     * Anything needed after a suspension point must be written into first or second before the
     * suspending call, because locals do not survive the return. Every branch passes the incoming
     * result through Results.throwOnFailure before using it, so a failed resume surfaces as an
     * exception.
     */
    override fun invokeSuspend(result: Result<Any?>): Any? {
        // The raw value the state machine below works with: the resumed value, or the failure.
        @Suppress("NAME_SHADOWING") val result: Any? = result.getOrElse { Results.createFailure(it) }
        var unitResult: Any? = UnitValue.INSTANCE
        return when (variant.toInt()) {
            // Runs the block while holding the repository's mutex. Example: two callers race; the
            // second gets COROUTINE_SUSPENDED from lock and returns it. Later it re-enters here
            // with started true and reads the lock and block back from first and second.
            0 -> {
                var outcome: Any? = SuspendMarker.COROUTINE_SUSPENDED
                val block: Action0
                val lock: AsyncLock
                if (started) {
                    if (!started) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    block = second as Action0
                    lock = first as AsyncLock
                    Results.throwOnFailure(result)
                } else {
                    Results.throwOnFailure(result)
                    lock = (fourth as AccountRepository).mutex
                    block = third as Action0
                    // Saved before lock is called: lock may suspend, and the resumed entry has
                    // only these fields to find the lock it must release.
                    first = lock
                    second = block
                    started = true
                    // lock receives this as its continuation. The resumed path goes straight to
                    // running the block and unlocking, treating the lock as held.
                    if (lock.lock(this) == outcome) {
                        return outcome
                    }
                }
                // The finally releases the mutex even when the block throws, so a failing block
                // does not keep later callers waiting.
                try {
                    outcome = block.invoke()
                } finally {
                    lock.unlock(null)
                }
                outcome
            }
            // Runs a SwitchedBlock of kind 0, built from all four fields, inside coroutineScope.
            // Whether the scope returns directly or resumes later, control then reaches
            // Failures.nothingReached, so this body is written to end only through suspension or
            // an exception.
            1 -> {
                val suspended = SuspendMarker.COROUTINE_SUSPENDED
                if (started) {
                    if (!started) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    Results.throwOnFailure(result)
                } else {
                    Results.throwOnFailure(result)
                    val receiver = first
                    val block = SwitchedBlock(receiver, second, third, fourth, null, 0)
                    started = true
                    if (Coroutines.coroutineScope(block, this) == suspended) {
                        return suspended
                    }
                }
                Failures.nothingReached()
                null
            }
            // Animates the animator toward the value in first, using the motion spec held in
            // third. It then reports the animator's current value to the optional listener held in
            // fourth. If the target state already equals first, it returns at once and the
            // listener is not called.
            2 -> {
                val animator = second as Animator
                val suspended = SuspendMarker.COROUTINE_SUSPENDED
                if (started) {
                    if (!started) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    Results.throwOnFailure(result)
                } else {
                    Results.throwOnFailure(result)
                    if (Helpers.areEqual(first, animator.targetState.value)) {
                        return unitResult
                    }
                    val targetValue = first
                    val spec = (third as MutableStateHolder).value as AnimationSpec<Any?>
                    started = true
                    if (Animator.animateWithDefaults(animator, targetValue, spec, null, this, 12) == suspended) {
                        return suspended
                    }
                }
                // The listener is read after the animation ends, so a listener swapped in while
                // the animation ran is the one notified.
                val listener = (fourth as MutableStateHolder).value as Action1?
                if (listener != null) {
                    listener.invoke(animator.currentValue())
                }
                unitResult
            }
            // Shows the optional message from first as a long toast. It then loads the state's
            // pending items on the IO dispatcher and appends the loaded list to the observable
            // list in third. With no pending items, it returns right after the toast without
            // loading.
            3 -> {
                val state = second as ImportState
                val context = fourth as Context
                val suspended = SuspendMarker.COROUTINE_SUSPENDED
                val loaded: Any?
                if (started) {
                    if (!started) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    Results.throwOnFailure(result)
                    loaded = result
                } else {
                    Results.throwOnFailure(result)
                    val message = first as String?
                    if (message != null) {
                        Toast.makeText(context, message, Toast.LENGTH_LONG).show()
                    }
                    if (state.pendingItems.isEmpty()) {
                        return unitResult
                    }
                    val task = SwitchedTask(state, context, null, 2)
                    started = true
                    loaded = Helpers.withContext(IoDispatcher.INSTANCE, task, this)
                    if (loaded == suspended) {
                        return suspended
                    }
                }
                (third as ObservableList<Any?>).addAll(loaded as List<Any?>)
                unitResult
            }
            // Bridges a platform scroll-capture request to a suspending handler. The Rect in third
            // becomes IntBounds, the handler captures through the session, and the returned bounds
            // are converted back to a Rect and given to the Consumer in fourth.
            4 -> {
                val suspended = SuspendMarker.COROUTINE_SUSPENDED
                val captured: Any?
                if (started) {
                    if (!started) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    Results.throwOnFailure(result)
                    captured = result
                } else {
                    Results.throwOnFailure(result)
                    val handler = first as ScrollCaptureHandler
                    val session = second as ScrollCaptureSession
                    val rect = third as Rect
                    val bounds = IntBounds(rect.left, rect.top, rect.right, rect.bottom)
                    started = true
                    captured = handler.capture(session, bounds, this)
                    if (captured == suspended) {
                        return suspended
                    }
                }
                val bounds = captured as IntBounds
                (fourth as Consumer<Any?>).accept(Converters.toRect(bounds))
                unitResult
            }
            // Waits on the constraint tracker for the work spec, stores the returned number as an
            // int in the AtomicInteger from third, then cancels the future from fourth with
            // interruption allowed.
            5 -> {
                val suspended = SuspendMarker.COROUTINE_SUSPENDED
                val awaited: Any?
                if (started) {
                    if (!started) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    Results.throwOnFailure(result)
                    awaited = result
                } else {
                    Results.throwOnFailure(result)
                    val tracker = first as ConstraintTracker
                    val spec = second as WorkSpecRecord
                    started = true
                    awaited = ConstraintAwait.awaitUnmet(tracker, spec, this)
                    if (awaited == suspended) {
                        return suspended
                    }
                }
                // The number is set before cancel is called, so it is already in place when the
                // cancellation is issued.
                val reason = (awaited as Number).toInt()
                (third as AtomicInteger).set(reason)
                (fourth as CancellableFuture).cancel(true)
                unitResult
            }
            // Hands the delegate, tracker and spec to the worker's call and returns its value
            // directly. On resume, the awaited result itself becomes this block's result.
            6 -> {
                var outcome: Any? = SuspendMarker.COROUTINE_SUSPENDED
                if (started) {
                    if (started) {
                        Results.throwOnFailure(result)
                        outcome = result
                    } else {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    Results.throwOnFailure(result)
                    val worker = first as ConstraintTrackingWorker
                    val delegate = second as DelegateWorker
                    val tracker = third as ConstraintTracker
                    val spec = fourth as WorkSpecRecord
                    started = true
                    val value = worker.c(delegate, tracker, spec, this)
                    if (value != outcome) {
                        outcome = value
                    }
                }
                outcome
            }
            // Runs a SwitchedBlock of kind 4 inside coroutineScope; second is passed before the
            // value from first. The scope's own result is dropped, and the block returns Unit.
            7 -> {
                val suspended = SuspendMarker.COROUTINE_SUSPENDED
                if (started) {
                    if (started) {
                        Results.throwOnFailure(result)
                    } else {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        unitResult = null
                    }
                } else {
                    Results.throwOnFailure(result)
                    val collector = first
                    val block = SwitchedBlock(second, collector, third, fourth, null, 4)
                    started = true
                    if (Coroutines.coroutineScope(block, this) == suspended) {
                        unitResult = suspended
                    }
                }
                unitResult
            }
            // Builds a flow from a producer that reads the item source, then collects it with a
            // collector wired to the same source, the callback, the buffer and the filter. The
            // block finishes with Unit once collection completes.
            8 -> {
                val suspended = SuspendMarker.COROUTINE_SUSPENDED
                if (started) {
                    if (started) {
                        Results.throwOnFailure(result)
                    } else {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        unitResult = null
                    }
                } else {
                    Results.throwOnFailure(result)
                    val itemSource = first as ItemSource
                    val callback = second as Action1
                    val buffer = third as ItemBuffer
                    val filter = fourth as ItemFilter
                    started = true
                    val producer = SwitchedSource(0)
                    producer.source = itemSource
                    val stream = Flows.fromBlock(producer)
                    val collector = SwitchedCollector(2)
                    collector.origin = itemSource
                    collector.callback = callback
                    collector.sink = buffer
                    collector.extra = filter
                    val collected = stream.collect(collector, this)
                    // Any non-suspended value from collect is replaced by Unit; only the
                    // suspension marker is passed upward.
                    if ((if (collected != suspended) unitResult else collected) == suspended) {
                        unitResult = suspended
                    }
                }
                unitResult
            }
            // Forwards drag deltas to the callback in second until a stop or cancel event arrives,
            // pulling each next event from the node's event channel. eventRef in third holds the
            // current event across loop iterations and across suspensions.
            9 -> {
                val eventRef = third as ValueRef
                val suspended = SuspendMarker.COROUTINE_SUSPENDED
                val onDelta: Action1
                if (started) {
                    if (!started) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    val savedRef = first as ValueRef
                    onDelta = second as Action1
                    Results.throwOnFailure(result)
                    // The event received while suspended becomes the current one, and the loop
                    // below carries on from it.
                    savedRef.element = result as DragEvent?
                } else {
                    Results.throwOnFailure(result)
                    onDelta = second as Action1
                }
                // Example: if the current event is a delta, it is passed to onDelta and the next
                // event is received; a stop or cancel ends the loop without being forwarded. If
                // the node has no channel, null becomes the current event.
                while (true) {
                    val event = eventRef.element
                    if (event is DragStopped || event is DragCancelled) {
                        break
                    }
                    val delta = if (event is DragDelta) event else null
                    if (delta != null) {
                        onDelta.invoke(delta)
                    }
                    val channel = (fourth as DragNode).events
                    val next: DragEvent?
                    if (channel != null) {
                        // onDelta and eventRef are saved before receive, because receive may
                        // suspend and the resumed entry reads them back from second and first.
                        second = onDelta
                        first = eventRef
                        started = true
                        val received = channel.receive(this)
                        if (received == suspended) {
                            unitResult = suspended
                            break
                        }
                        next = received as DragEvent?
                    } else {
                        next = null
                    }
                    eventRef.element = next
                }
                unitResult
            }
            // Wraps the input scope from first and the axis from fourth in a SwitchedHandler of
            // kind 17. It then runs the inner lambda from second with that handler as its
            // argument. The inner lambda's result is dropped, and this block returns Unit.
            10 -> {
                val suspended = SuspendMarker.COROUTINE_SUSPENDED
                if (started) {
                    if (started) {
                        Results.throwOnFailure(result)
                    } else {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        unitResult = null
                    }
                } else {
                    Results.throwOnFailure(result)
                    val scope = first as InputScope
                    val inner = second as SwitchedSuspendLambda
                    val axis = fourth as ScrollAxis
                    val handler = SwitchedHandler(17)
                    handler.scope = scope
                    handler.orientation = axis
                    started = true
                    if (inner.invoke(handler, this) == suspended) {
                        unitResult = suspended
                    }
                }
                unitResult
            }
            // Passes the stop event's velocity to onDragStopped, scaled by 1.0 and reduced to the
            // component along the axis: a vertical axis takes y, any other takes x. Example: a
            // velocity of (120, -300) on a vertical axis passes -300.
            11 -> {
                val suspended = SuspendMarker.COROUTINE_SUSPENDED
                if (started) {
                    if (started) {
                        Results.throwOnFailure(result)
                    } else {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        unitResult = null
                    }
                } else {
                    Results.throwOnFailure(result)
                    val scope = first as TaskScope
                    val onStopped = (second as DraggableNode).onDragStopped
                    val velocity = Velocities.scaled(1.0f, (third as DragStopped).velocity)
                    val axis = fourth as ScrollAxis
                    val speed = if (axis == ScrollAxis.Vertical) Velocities.yComponent(velocity) else Velocities.xComponent(velocity)
                    started = true
                    if (onStopped.invoke(scope, speed, this) == suspended) {
                        unitResult = suspended
                    }
                }
                unitResult
            }
            // Applies a command to the shared state. Ordinal 0 collects the upstream into the
            // state, ordinal 1 does nothing, and ordinal 2 resets the state to the value in
            // fourth. Any other ordinal goes to Failures.unmatchedBranch.
            12 -> {
                val state = third as SharedState
                val suspended = SuspendMarker.COROUTINE_SUSPENDED
                if (started) {
                    if (started) {
                        Results.throwOnFailure(result)
                        return unitResult
                    }
                    Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                } else {
                    Results.throwOnFailure(result)
                    val command = first as ShareCommand
                    val ordinal = command.ordinal
                    if (ordinal == 0) {
                        val upstream = second as Upstream
                        // Clearing first drops the reference to the command while the collection
                        // runs.
                        first = null
                        started = true
                        if (upstream.collect(state, this) == suspended) {
                            unitResult = suspended
                        }
                        return unitResult
                    }
                    if (ordinal == 1) {
                        return unitResult
                    }
                    if (ordinal == 2) {
                        // NO_VALUE in fourth means there is no value to reset to, so the reset is
                        // rejected with an exception instead of being applied.
                        if (fourth == Symbols.NO_VALUE) {
                            throw UnsupportedOperationException("MutableStateFlow.resetReplayCache is not supported")
                        }
                        state.updateState(null, fourth)
                        return unitResult
                    }
                    Failures.unmatchedBranch()
                }
                null
            }
            // Loads data for the selected accounts, or for all accounts when none is selected, on
            // the IO dispatcher. The result goes into the state holder taken from second. Example:
            // accounts A (selected), B and C give ids [A]; with none selected the ids are [A, B,
            // C].
            13 -> {
                val accountsState = fourth as MutableStateHolder
                val suspended = SuspendMarker.COROUTINE_SUSPENDED
                val target: MutableStateHolder
                val loaded: Any?
                if (started) {
                    if (!started) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    target = first as MutableStateHolder
                    Results.throwOnFailure(result)
                    loaded = result
                } else {
                    Results.throwOnFailure(result)
                    target = second as MutableStateHolder
                    val cache = (third as MailSyncManager).cache()
                    val accounts = accountsState.value as List<*>
                    val selected = ArrayList<Any?>()
                    var chosen: List<*> = selected
                    for (item in accounts) {
                        if ((item as Account).inUnifiedInbox) {
                            selected.add(item)
                        }
                    }
                    if (selected.isEmpty()) {
                        chosen = accountsState.value as List<*>
                    }
                    // The initial capacity comes from CollectionUtils.sizeOrDefault over the
                    // chosen list, with 10 as the default.
                    val ids = ArrayList<Any?>(CollectionUtils.sizeOrDefault(chosen, 10))
                    for (account in chosen) {
                        ids.add((account as Account).id)
                    }
                    // The target moves from second to first so it survives the suspension, and
                    // second is cleared.
                    second = null
                    first = target
                    started = true
                    loaded = Helpers.withContext(IoDispatcher.INSTANCE, SwitchedTask(ids, cache, null, 8), this)
                    if (loaded == suspended) {
                        return suspended
                    }
                }
                target.value = loaded
                unitResult
            }
            // Lists the folders of the account in third through the repository's client and
            // returns (account id, error), where error is null when listing succeeded. A failure,
            // whether thrown while starting the call or carried by the resumed result, becomes a
            // failure value. This block therefore returns normally even for a failing account.
            14 -> {
                val suspended = SuspendMarker.COROUTINE_SUSPENDED
                val accountId: String
                val fetched: Any?
                if (started) {
                    if (!started) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    accountId = first as String
                    fetched = try {
                        Results.throwOnFailure(result)
                        result as List<*>
                    } catch (e: Throwable) {
                        Results.createFailure(e)
                    }
                } else {
                    Results.throwOnFailure(result)
                    val account = third as Account
                    accountId = account.id
                    val repository = fourth as MailSyncManager
                    fetched = try {
                        val client = repository.mailRepo()
                        val id = account.id
                        second = null
                        first = accountId
                        started = true
                        val loaded = client.listFolders(id, this)
                        if (loaded == suspended) {
                            return suspended
                        }
                        loaded as List<*>
                    } catch (e: Throwable) {
                        Results.createFailure(e)
                    }
                }
                // Only success or failure matters here; the folder list itself is discarded.
                val error = Outcomes.exceptionOrNull(fetched)
                ValuePair(accountId, error)
            }
            // Runs a SwitchedJob of kind 18 over first and second in a coroutine scope and reads
            // back pairs of account id and optional error. Errors are described into the
            // observable map in third under their id, and successes remove their id. Example: (a,
            // null) and (b, e) remove a and store b's description. The boolean state in fourth is
            // set false at the end.
            15 -> {
                val suspended = SuspendMarker.COROUTINE_SUSPENDED
                val outcomes: Any?
                if (started) {
                    if (!started) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    Results.throwOnFailure(result)
                    outcomes = result
                } else {
                    Results.throwOnFailure(result)
                    val job = SwitchedJob(first, second, null, 18)
                    started = true
                    outcomes = Coroutines.coroutineScope(job, this)
                    if (outcomes == suspended) {
                        return suspended
                    }
                }
                val errors = third as ObservableMap<Any?, Any?>
                for (pair in outcomes as Iterable<ValuePair>) {
                    val key = pair.left as String
                    val failure = pair.right as Throwable?
                    if (failure == null) {
                        errors.remove(key)
                        continue
                    }
                    errors.put(key, ErrorText.describe(failure))
                }
                (fourth as MutableStateHolder).value = false
                unitResult
            }
            // Same pattern with a StatusCheckTask: each pair's boolean status is stored under its
            // id in the map from third. Entries are only added or replaced here, never removed,
            // and the boolean state in fourth is set false at the end.
            16 -> {
                val suspended = SuspendMarker.COROUTINE_SUSPENDED
                val outcomes: Any?
                if (started) {
                    if (!started) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    Results.throwOnFailure(result)
                    outcomes = result
                } else {
                    Results.throwOnFailure(result)
                    val task = StatusCheckTask(first, second, null)
                    started = true
                    outcomes = Coroutines.coroutineScope(task, this)
                    if (outcomes == suspended) {
                        return suspended
                    }
                }
                val statuses = third as ObservableMap<Any?, Any?>
                for (pair in outcomes as Iterable<ValuePair>) {
                    val key = pair.left as String
                    val status = pair.right as Boolean
                    statuses.put(key, status)
                }
                (fourth as MutableStateHolder).value = false
                unitResult
            }
            // Opens the INBOX folder for the account id in third, using the client in fourth, and
            // returns (id, error), where error is null on success. An exception thrown while
            // opening, or a failed resumed result, becomes a failure value instead of propagating.
            17 -> {
                val suspended = SuspendMarker.COROUTINE_SUSPENDED
                val accountId: String
                if (started) {
                    if (!started) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    accountId = first as String
                    try {
                        Results.throwOnFailure(result)
                    } catch (e: Throwable) {
                        unitResult = Results.createFailure(e)
                    }
                } else {
                    Results.throwOnFailure(result)
                    accountId = third as String
                    val client = fourth as MailRepository
                    try {
                        second = null
                        first = accountId
                        started = true
                        if (client.openFolder(accountId, "INBOX", this) == suspended) {
                            return suspended
                        }
                    } catch (e: Throwable) {
                        unitResult = Results.createFailure(e)
                    }
                }
                // unitResult is Unit on success or the failure value from a catch, so
                // exceptionOrNull yields the thrown error or null.
                val error = Outcomes.exceptionOrNull(unitResult)
                ValuePair(accountId, error)
            }
            // Asks the manager's resolver, on the resolver's own dispatcher, for an adjusted span
            // for the text and span held in the refs. A changed span is then applied as a new
            // single selection for the selectable whose id is in fourth. Nothing is requested for
            // empty text or a collapsed span, and a missing resolver means no change.
            18 -> {
                val startRef = third as ValueRef
                val textRef = second as ValueRef
                val idRef = fourth as LongValueRef
                val manager = first as SmartSelectionManager
                val registry = manager.registry
                val suspended = SuspendMarker.COROUTINE_SUSPENDED
                val range: TextSpan?
                if (started) {
                    if (!started) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    Results.throwOnFailure(result)
                    range = result as TextSpan?
                } else {
                    Results.throwOnFailure(result)
                    val resolver = manager.resolver
                    if (resolver == null) {
                        range = null
                    } else {
                        val text = textRef.element as CharSequence
                        val current = (startRef.element as TextSpan).packed
                        started = true
                        val loaded: Any?
                        if (text.length != 0 && !TextSpan.isCollapsed(current)) {
                            val request = SpanRequest(current, null, resolver, text)
                            loaded = Helpers.withContext(resolver.dispatcher, SwitchedResolveTask(resolver, request, null, 5), this)
                        } else {
                            loaded = null
                        }
                        if (loaded == suspended) {
                            return suspended
                        }
                        range = loaded as TextSpan?
                    }
                }
                // The span is applied only if it differs from the start span, the selectable is
                // still registered, it still shows the same text, and a layout is available.
                // Otherwise the result is dropped.
                if (range != null) {
                    val packed = range.packed
                    if (!TextSpan.sameAs(packed, startRef.element)) {
                        val entry = registry.selectables.get(idRef.element) as SelectableText?
                        if (entry != null && entry.currentText() == textRef.element) {
                            val layout = entry.layoutProvider.invoke() as TextLayout?
                            if (layout != null) {
                                // The span packs two ints into a long: start in the high 32 bits
                                // and end in the low 32. Example: (5 shl 32) or 9 gives start 5
                                // and end 9.
                                val start = (packed shr 32).toInt()
                                val startAnchor = SelectionAnchor(LayoutUtils.resolveDirection(layout, start), start, idRef.element)
                                val end = (packed and 0xffffffffL).toInt()
                                val id = idRef.element
                                val selection = TextSelection(
                                    startAnchor,
                                    SelectionAnchor(LayoutUtils.resolveDirection(layout, end), end, id),
                                    false
                                )
                                // The new map holds only this selectable, replacing any earlier
                                // subselections. The selection is then reported and the pending
                                // selection cleared.
                                val selections = LongKeyMap()
                                selections.set(id, selection)
                                registry.subselections.value = selections
                                manager.onSelectionChange.invoke(selection)
                                manager.pendingSelection = null
                            }
                        }
                    }
                }
                unitResult
            }
            // Reads the Uri from third into bytes on the IO dispatcher and stores them in the
            // holder from fourth. No failure propagates except cancellation. A UserFacingException
            // shows its own message as a toast, and any other exception shows the app's
            // unreadable-file string.
            19 -> {
                val context = second as Context
                val suspended = SuspendMarker.COROUTINE_SUSPENDED
                var holder: MutableStateHolder? = null
                var data: Any? = null
                if (started) {
                    if (!started) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    // The holder was saved in first before suspending, since it is needed after
                    // resume.
                    holder = first as MutableStateHolder?
                    try {
                        Results.throwOnFailure(result)
                        data = result
                    } catch (e: CancellationException) {
                        throw e
                    } catch (e: UserFacingException) {
                        Toasts.show(context, Converters.messageOf(e))
                        return unitResult
                    } catch (e: Exception) {
                        val message = context.getString(R.string.smime_file_unreadable)
                        Toasts.show(context, message)
                        return unitResult
                    }
                } else {
                    Results.throwOnFailure(result)
                    try {
                        holder = fourth as MutableStateHolder?
                        val uri = third as Uri
                        first = holder
                        started = true
                        data = Helpers.withContext(IoDispatcher.INSTANCE, SwitchedFileLoader(context, uri, null, 2), this)
                        if (data == suspended) {
                            return suspended
                        }
                    } catch (e: CancellationException) {
                        throw e
                    } catch (e: UserFacingException) {
                        Toasts.show(context, Converters.messageOf(e))
                        return unitResult
                    } catch (e: Exception) {
                        val message = context.getString(R.string.smime_file_unreadable)
                        Toasts.show(context, message)
                        return unitResult
                    }
                }
                // Storing the bytes is guarded the same way as the load.
                try {
                    holder!!.value = data as ByteArray?
                    return unitResult
                } catch (e: CancellationException) {
                    throw e
                } catch (e: UserFacingException) {
                    Toasts.show(context, Converters.messageOf(e))
                    return unitResult
                } catch (e: Exception) {
                    val message = context.getString(R.string.smime_file_unreadable)
                    Toasts.show(context, message)
                    return unitResult
                }
            }
            // Awaits a pointer-input scope on the target and runs a tap handler inside it. The
            // handler is built from the scope in first, a new session on the target, the press
            // callback in third and the action in fourth.
            20 -> {
                val target = second as PointerTarget
                val suspended = SuspendMarker.COROUTINE_SUSPENDED
                if (started) {
                    if (started) {
                        Results.throwOnFailure(result)
                    } else {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        unitResult = null
                    }
                } else {
                    Results.throwOnFailure(result)
                    val scope = first as TaskScope
                    val session = PointerSession(target)
                    val block = TapHandlerBlock(scope, session, third as PressCallback, fourth as Action1, null)
                    started = true
                    if (PointerInput.awaitScope(target, block, this) == suspended) {
                        unitResult = suspended
                    }
                }
                unitResult
            }
            else -> {
                // Runs a transaction body on the host's dispatcher through a SwitchedBlock of kind
                // 11. A failure, whether from starting the transaction or from the resumed result,
                // is held in failure and rethrown only after the cleanup below.
                val observer = fourth as TrackerObserver
                val owner = third as TrackerOwner
                val host = second as TransactionHost
                val suspended = SuspendMarker.COROUTINE_SUSPENDED
                var failure: Throwable? = null
                if (started) {
                    if (!started) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    try {
                        Results.throwOnFailure(result)
                    } catch (e: Throwable) {
                        failure = e
                    }
                } else {
                    Results.throwOnFailure(result)
                    val element = (first as ValueRef).element as TransactionElement?
                    if (element != null) {
                        // If a transaction element is present, it records a capture of the host's
                        // session state before the body runs.
                        element.capturedState = Coroutines.capture(host.sessionState)
                    }
                    try {
                        started = true
                        val body = TransactionBody(host, null)
                        val parentContext = this.callerContext
                        // The job of this coroutine's caller context is handed to the
                        // SwitchedBlock along with the host and the body.
                        val job = ContextUtils.jobOf(parentContext)
                        var outcome = Helpers.withContext(host.dispatcher, SwitchedBlock(host, body, job, null, 11), this)
                        // Both checks leave unitResult unless withContext returned the suspension
                        // marker, in which case the marker is returned.
                        if (outcome != suspended) {
                            outcome = unitResult
                        }
                        if ((if (outcome != suspended) unitResult else outcome) == suspended) {
                            return suspended
                        }
                    } catch (e: Throwable) {
                        failure = e
                    }
                }
                // The observer is removed whether the transaction finished or failed.
                owner.tracker().removeObserver(observer)
                if (failure != null) {
                    throw failure
                }
                unitResult
            }
        }
    }
}
