/*
 * One collector's slot in MutableStateFlowImpl: a holds null while the slot is free, the NONE
 * marker (xb1.t) while its collector is running, PENDING (xb1.u) when an update arrived, or the
 * continuation of a collector waiting for the next update.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package unnamed

import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.internal.AbstractSharedFlowSlot

class StateFlowSlot : AbstractSharedFlowSlot<MutableStateFlowImpl>() {
    @JvmField
    var a: AtomicReference<Any?> = AtomicReference(null)

    override fun allocateLocked(flow: MutableStateFlowImpl): Boolean {
        // A slot that already holds a marker belongs to a running collector.
        if (a.get() != null) return false
        a.set(xb1.t)
        return true
    }

    override fun freeLocked(flow: MutableStateFlowImpl): Array<Continuation<Unit>?> {
        a.set(null)
        return arrayOfNulls(0)
    }
}
