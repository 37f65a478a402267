/*
 * WorkManager's ConstraintTrackingWorker wait (awaitConstraintsNotMet, private there): suspends
 * until the tracker reports the work spec's constraints as not met and returns the stop reason.
 * Callers drive it from a hand-written state machine, so it takes the Continuation explicitly and
 * may return COROUTINE_SUSPENDED.
 */
package unnamed

import androidx.work.impl.constraints.ConstraintsState
import androidx.work.impl.constraints.WorkConstraintsTracker
import androidx.work.impl.model.WorkSpec
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first

object ConstraintAwait {
    @JvmStatic
    fun awaitUnmet(tracker: WorkConstraintsTracker, spec: WorkSpec, continuation: Continuation<Any?>): Any? =
        suspend { tracker.track(spec).filterIsInstance<ConstraintsState.ConstraintsNotMet>().first().reason }
            .startCoroutineUninterceptedOrReturn(continuation)
}
