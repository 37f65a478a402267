/*
 * Wraps a call to src.h as a two-argument suspending lambda in one of two forms, chosen by the
 * constructor. Variant 0 hands src.h the started flag and finishes at once. Variant 1 hands src.h
 * this object as its continuation and may suspend. Each invocation through d builds a fresh copy
 * with q and drives it through s.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

// Variant 0 passes the flag to src.h; variant 1 suspends once on src.h
class SharedFlowEmitCoroutine : wh3, u01 {

    val variant: Byte
    val src: q01
    /**
     * In variant 0 this is the flag passed to src.h. In variant 1 it records whether src.h has
     * already been called.
     */
    var started: Boolean

    constructor(src: q01, started: Boolean, g: Continuation<Any?>) : super(2, g) {
        variant = 0
        this.src = src
        this.started = started
    }

    constructor(src: q01, g: Continuation<Any?>) : super(2, g) {
        variant = 1
        this.src = src
        this.started = false
    }

    override fun d(o: Any?, o1: Any?): Any? {
        val unit = Unit
        val scope = o as CoroutineScope
        val completion = o1 as Continuation<Any?>
        return when (variant.toInt()) {
            // Variant 0 discards what s returns and always yields Unit.
            0 -> {
                (q(completion, scope) as SharedFlowEmitCoroutine).s(unit)
                unit
            }
            else -> (q(completion, scope) as SharedFlowEmitCoroutine).s(unit)
        }
    }

    override fun q(g: Continuation<Any?>, o: Any?): Continuation<Any?> {
        return when (variant.toInt()) {
            0 -> SharedFlowEmitCoroutine(src, started, g)
            else -> SharedFlowEmitCoroutine(src, g)
        }
    }

    public override fun s(result: Any?): Any? {
        var value: Any? = Unit
        return when (variant.toInt()) {
            0 -> {
                zc2.L(result)
                src.h(started)
                value
            }
            else -> {
                val suspended = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
                val z = started
                if (z) {
                    if (z) {
                        zc2.L(result)
                    } else {
                        q.n("call to 'resume' before 'invoke' with coroutine")
                        value = null
                    }
                } else {
                    zc2.L(result)
                    // Set before the call, so when src.h suspends and later resumes s, the started
                    // branch only checks the result and returns Unit.
                    started = true
                    if (src.h(this) === suspended) {
                        value = suspended
                    }
                }
                value
            }
        }
    }
}
