/*
 * Wraps one suspending call that takes the Long in delayMillis, in one of two forms chosen by the
 * constructor. Mode 0 converts the Long with t82.a and calls c on fm0's A1 with the scope the
 * instance was copied for. Mode 1 converts it with wa1.a and hands it, together with ia3's a and
 * ka3's d1, to od.a. d copies the instance through q and runs the copy's s. On resume, s is
 * re-entered on the copy and started makes it skip the call.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class ScheduleCoroutine : wh3, u01 {
    /**
     * Set just before the suspending call, so a resume goes past it.
     */
    var started: Boolean = false
    val mode: Byte
    val input: qz1
    val delayMillis: Long
    /**
     * In mode 0 this holds the scope set by q; in mode 1 it holds the ia3 given to the
     * constructor. Mode 0's constructor leaves it null, so s needs an instance made by q.
     */
    var owner: Any? = null

    constructor(owner: ia3, delayMillis: Long, input: ka3, completion: Continuation<Any?>?) : super(2, completion) {
        mode = 1
        this.owner = owner
        this.delayMillis = delayMillis
        this.input = input
    }

    constructor(input: fm0, delayMillis: Long, completion: Continuation<Any?>?) : super(2, completion) {
        mode = 0
        this.input = input
        this.delayMillis = delayMillis
    }

    override fun d(value: Any?, completion: Any?): Any? {
        val unit = Unit
        val scope = value as CoroutineScope
        val continuation = completion as Continuation<Any?>
        when (mode.toInt()) {
            0 -> return (q(continuation, scope) as ScheduleCoroutine).s(unit)
            else -> return (q(continuation, scope) as ScheduleCoroutine).s(unit)
        }
    }

    override fun q(completion: Continuation<Any?>?, value: Any?): Continuation<Any?> {
        val target = input
        // Mode 1 ignores value and reuses owner from this instance.
        when (mode.toInt()) {
            0 -> {
                val coroutine = ScheduleCoroutine(target as fm0, delayMillis, completion)
                coroutine.owner = value
                return coroutine
            }
            else -> return ScheduleCoroutine(owner as ia3, delayMillis, target as ka3, completion)
        }
    }

    override fun s(result: Any?): Any? {
        var unit: Any? = Unit
        val packed = delayMillis
        val target = input
        when (mode.toInt()) {
            0 -> {
                val suspended = s60.COROUTINE_SUSPENDED
                val wasStarted = started
                if (wasStarted) {
                    if (wasStarted) {
                        zc2.L(result)
                    } else {
                        q.n("call to 'resume' before 'invoke' with coroutine")
                        unit = null
                    }
                } else {
                    zc2.L(result)
                    val scope = owner as CoroutineScope
                    val handler = (target as fm0).A1
                    val boxed = t82.a(packed)
                    started = true
                    if (handler.c(scope, boxed, this) === suspended) {
                        unit = suspended
                    }
                }
                return unit
            }
            else -> {
                val source = target as ka3
                val holder = owner as ia3
                val suspended = s60.COROUTINE_SUSPENDED
                val wasStarted = started
                val outcome: Any?
                if (wasStarted) {
                    if (!wasStarted) {
                        q.n("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    zc2.L(result)
                    outcome = result
                } else {
                    zc2.L(result)
                    val animated = holder.a
                    val boxed = wa1.a(packed)
                    val spec = source.d1
                    started = true
                    // If od.a suspends, the outcome is instead taken from the resumed value on
                    // re-entry.
                    outcome = od.a(animated, boxed, spec, null, this, 12)
                    if (outcome === suspended) {
                        return suspended
                    }
                }
                // The outcome is cast to ue whether it came straight from od.a or from a resume.
                // Any other type throws here.
                val endReason = (outcome as ue).b
                val boundReached = se.BoundReached
                return unit
            }
        }
    }
}
