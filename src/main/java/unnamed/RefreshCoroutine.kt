/*
 * Drives a TooltipState in three modes. Modes 0 and 2 call syncer.c once, with MutatePriority.Default or
 * MutatePriority.UserInput, and may suspend there. Mode 1 takes a Boolean, calls syncer.a only when that
 * value is false, and never suspends. d and q make a fresh copy per completion and run its s; in
 * modes 0 and 2, a resume re-enters s on the copy.
 */
package unnamed

import androidx.compose.foundation.MutatePriority
import androidx.compose.material3.TooltipState
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

@OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
class RefreshCoroutine(
    val syncer: TooltipState,
    completion: Continuation<Any?>?,
    val mode: Byte,
) : wh3(2, completion), u01 {
    /** In mode 1 the received value; in the other modes whether the body has already started. */
    var active: Boolean = false

    /**
     * In mode 1 the Boolean must reach the copy's active field before s runs, so d sets it right
     * after construction. Modes 0 and 2 go through q.
     */
    override fun d(value: Any?, completion: Any?): Any? {
        val unit = Unit
        when (mode.toInt()) {
            0 -> {
                val scope = value as CoroutineScope
                return (q(completion as Continuation<Any?>, scope) as RefreshCoroutine).s(unit)
            }
            1 -> {
                val booleanValue = value as Boolean
                val continuation = completion as Continuation<Any?>
                val coroutine = RefreshCoroutine(syncer, continuation, 1)
                coroutine.active = booleanValue
                coroutine.s(unit)
                return unit
            }
            else -> {
                val scope = value as CoroutineScope
                return (q(completion as Continuation<Any?>, scope) as RefreshCoroutine).s(unit)
            }
        }
    }

    override fun q(completion: Continuation<Any?>, value: Any?): Continuation<Any?> {
        val target = syncer
        when (mode.toInt()) {
            // Any mode above 2 becomes 2 in the copy. For example, mode 5 runs the UserInput body.
            0 -> return RefreshCoroutine(target, completion, 0)
            1 -> {
                val coroutine = RefreshCoroutine(target, completion, 1)
                // Here active is data, not progress: true makes the copy's body do nothing.
                coroutine.active = value as Boolean
                return coroutine
            }
            else -> return RefreshCoroutine(target, completion, 2)
        }
    }

    override fun s(result: Any?): Any? {
        var outcome: Any? = null
        val unit = Unit
        val target = syncer
        when (mode.toInt()) {
            0 -> {
                val suspended = COROUTINE_SUSPENDED
                val wasStarted = active
                if (wasStarted) {
                    if (!wasStarted) {
                        q.n("call to 'resume' before 'invoke' with coroutine")
                        return outcome
                    }
                    zc2.L(result)
                } else {
                    zc2.L(result)
                    // Set before c is called, so a resume does not call it again.
                    active = true
                    if (target.c(MutatePriority.Default, this) === suspended) {
                        return suspended
                    }
                }
                // Reached after an immediate return or after a resume. The result of c is dropped.
                outcome = unit
                return outcome
            }
            1 -> {
                zc2.L(result)
                // For example, d with false runs syncer.a once; d with true only returns unit.
                if (!active) {
                    target.a()
                }
                return unit
            }
            else -> {
                val suspended = COROUTINE_SUSPENDED
                val wasStarted = active
                if (wasStarted) {
                    if (!wasStarted) {
                        q.n("call to 'resume' before 'invoke' with coroutine")
                        return outcome
                    }
                    zc2.L(result)
                } else {
                    zc2.L(result)
                    val priority = MutatePriority.UserInput
                    active = true
                    if (target.c(priority, this) === suspended) {
                        return suspended
                    }
                }
                outcome = unit
                return outcome
            }
        }
    }
}
