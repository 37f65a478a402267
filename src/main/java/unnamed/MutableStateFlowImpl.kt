/*
 * Holds one current value that writers replace and that each running a observes, with waiting
 * readers parked in per-reader slots. The value lives in the field at STATE_OFFSET, read through
 * hj.a. updateState is the only writer. It changes the value under the monitor and then wakes the
 * slots outside the lock, using sequence so that overlapping updaters leave a single thread doing
 * the wake-up pass. Each a call takes a slot from c, emits values in an endless loop and parks on
 * the slot's AtomicReference between changes.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_SUPER_CLASS")
@file:OptIn(InternalCoroutinesApi::class)

package unnamed

import java.lang.invoke.VarHandle
import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.coroutineContext
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.CoroutineSingletons
import kotlinx.coroutines.CancellableContinuationImpl
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.CancellableFlow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.internal.AbstractSharedFlow
import kotlinx.coroutines.flow.internal.FusibleFlow

class MutableStateFlowImpl(current: Any?) : AbstractSharedFlow<StateFlowSlot>(), Flow<Any?>, CancellableFlow<Any?>, MutableStateFlow<Any?>, FusibleFlow<Any?>, FlowCollector<Any?> {

    // Read and written through Unsafe at STATE_OFFSET; q04.j stands for a null value
    @Volatile
    private var `_state$volatile`: Any? = current

    // Even while no update is running; odd while slots are being notified
    var sequence = 0

    public override suspend fun collect(rv: FlowCollector<Any?>): Nothing {
        val slot = allocateSlot()
        try {
            val collectorJob = coroutineContext[Job]
            var oldState: Any? = null
            while (true) {
                val newState = hj.a.getObjectVolatile(this, STATE_OFFSET)
                if (collectorJob != null && !collectorJob.isActive) {
                    throw collectorJob.getCancellationException()
                }
                // oldState starts null, so the first pass always emits. After that only a value
                // that differs from the last emitted one is passed to rv.n, so several updates
                // that land before this loop runs give only the latest.
                if (oldState == null || oldState != newState) {
                    rv.emit(if (newState === q04.j) null else newState)
                    oldState = newState
                }
                // Wait for the next update unless one is already pending
                if (slot.a.getAndSet(xb1.t) !== xb1.u) {
                    suspendCoroutineUninterceptedOrReturn<Any?> { uCont ->
                        val cont = CancellableContinuationImpl<Unit>(cv.V(uCont), 1)
                        cont.initCancellability()
                        // If the slot no longer holds xb1.t, an updater stored xb1.u there after
                        // the getAndSet. The continuation is then resumed at once with Unit
                        // instead of being left parked.
                        if (!slot.a.compareAndSet(xb1.t, cont)) {
                            cont.resumeWith(Result.success(Unit))
                        }
                        val result = cont.getResult()
                        if (result === CoroutineSingletons.COROUTINE_SUSPENDED) result else Unit
                    }
                }
            }
        } finally {
            // f receives the slot on every exit, including the exception from collectorJob.p()
            // when the job is no longer running.
            freeSlot(slot)
        }
    }

    public override fun fuse(context: CoroutineContext, capacity: Int, bufferOverflow: BufferOverflow): Flow<Any?> {
        // Returns this only for DROP_OLDEST with a capacity of 0, 1 or -2. For example, capacity 1
        // with DROP_OLDEST keeps this, while capacity 5, or any capacity with another overflow
        // mode, goes to xs2.x.
        return if (((capacity < 0 || capacity >= 2) && capacity != -2) || bufferOverflow !== BufferOverflow.DROP_OLDEST) {
            xs2.x(this, context, capacity, bufferOverflow)
        } else {
            this
        }
    }

    override fun createSlot(): StateFlowSlot {
        return StateFlowSlot().also {
            it.a = AtomicReference(null)
            // The fence keeps the write of it.a ahead of any later store that hands the slot on,
            // so another thread never sees the slot with a null field.
            VarHandle.storeStoreFence()
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun createSlotArray(size: Int): Array<StateFlowSlot?> {
        return arrayOfNulls<StateFlowSlot>(size) as Array<StateFlowSlot?>
    }

    override fun compareAndSet(expect: Any?, update: Any?): Boolean {
        val j = q04.j
        // Both arguments are mapped, so a null expect compares against the stored marker instead
        // of meaning unconditional as it does in updateState.
        return updateState(expect ?: j, update ?: j)
    }

    private fun setState(value: Any?) {
        updateState(null, value ?: q04.j)
    }

    fun updateState(expect: Any?, update: Any?): Boolean {
        var curSequence: Int
        var curSlots: Array<StateFlowSlot?>?
        synchronized(this) {
            val value = hj.a.getObjectVolatile(this, STATE_OFFSET)
            // A null expect skips the check, which is how setValue forces the write. An update
            // equal (==) to the current value returns true without writing or waking any
            // slot.
            if (expect != null && value != expect) return false
            if (value == update) return true
            hj.a.putObjectVolatile(this, STATE_OFFSET, update)
            curSequence = sequence
            // Example: sequence 0 becomes 1 and this thread runs the pass. A second updater
            // arriving now sees 1, stores 3 and returns. This thread then finds 3 instead of 1,
            // rereads the slots, repeats the pass and sets 4.
            if ((curSequence and 1) == 0) {
                curSequence++
                sequence = curSequence
            } else {
                // Another updater is notifying the slots and will see this change
                sequence = curSequence + 2
                return true
            }
            // The slot array is read under the lock, together with the sequence it belongs to.
            curSlots = slots
        }
        while (true) {
            val slots = curSlots as Array<StateFlowSlot?>?
            if (slots != null) {
                for (slot in slots) {
                    if (slot != null) {
                        val state = slot.a
                        // Each slot is retried until a CAS lands. An empty slot or one holding
                        // xb1.u is left alone. An xb1.t slot is marked xb1.u so its reader skips
                        // its next wait. A parked continuation is swapped for xb1.t and resumed.
                        while (true) {
                            val pending = state.get() ?: break
                            if (pending === xb1.u) break
                            if (pending === xb1.t) {
                                if (state.compareAndSet(pending, xb1.u)) break
                            } else if (state.compareAndSet(pending, xb1.t)) {
                                (pending as CancellableContinuationImpl<Unit>).resumeWith(Result.success(Unit))
                                break
                            }
                        }
                    }
                }
            }
            synchronized(this) {
                // An unchanged sequence means no update arrived during the pass, so it becomes
                // even again and the loop ends.
                if (sequence == curSequence) {
                    sequence = curSequence + 1
                    return true
                }
                curSequence = sequence
                curSlots = this.slots
            }
        }
    }

    /**
     * Does not suspend: it returns Unit right after setValue.
     */
    public override suspend fun emit(value: Any?) {
        setState(value)
    }

    private fun getState(): Any? {
        val j = q04.j
        val value = hj.a.getObjectVolatile(this, STATE_OFFSET)
        // The marker is turned back into null, so callers never see q04.j.
        return if (value === j) null else value
    }

    /** The current value; null stands for the stored q04.j marker. */
    override var value: Any?
        get() = getState()
        set(value) = setState(value)

    /** A state flow replays exactly its current value. */
    override val replayCache: List<Any?>
        get() = listOf(value)

    override fun tryEmit(value: Any?): Boolean {
        this.value = value
        return true
    }

    override fun resetReplayCache() {
        throw UnsupportedOperationException("MutableStateFlow.resetReplayCache is not supported")
    }

    companion object {
        @JvmField
        val STATE_OFFSET: Long = hj.a.objectFieldOffset(MutableStateFlowImpl::class.java.getDeclaredField("_state\$volatile"))
    }
}
