/*
 * Drives calls on MailSyncManager as a two-argument suspending lambda whose body is picked by
 * variant. Variant 0 takes an address string, awaits manager.d and then calls qg.g. Variants 1 and
 * 2 build a flow from manager.c.Y and collect it into an fu1 bound to the manager; variant 1 also
 * wraps that collector in an ew0 with a fresh xt2. Any other variant awaits manager.u and drops
 * its failures. Every invocation goes through d, which copies the coroutine with its argument via
 * q and runs s; each body switches on started between first run and resumption.
 */
package unnamed

import java.lang.invoke.VarHandle
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class MailSyncCoroutine(
    val manager: MailSyncManager,
    g: Continuation<Any?>,
    val variant: Byte
) : wh3(2, g), u01 {

    /**
     * Flipped to true just before the suspending call, so the next run of s takes the resume
     * branch.
     */
    var started = false
    /**
     * The first argument given to d, kept by q until s clears it, so a suspended copy holds no
     * reference to it.
     */
    var argument: Any? = null

    override fun d(o: Any?, o1: Any?): Any? {
        val unit = Unit
        // o is the address for variant 0 and the scope for the others, and either way it becomes
        // argument of the copy.
        return when (variant.toInt()) {
            0 -> {
                val address = o as String
                (q(o1 as Continuation<Any?>, address) as MailSyncCoroutine).s(unit)
            }
            else -> {
                val scope = o as CoroutineScope
                (q(o1 as Continuation<Any?>, scope) as MailSyncCoroutine).s(unit)
            }
        }
    }

    override fun q(g: Continuation<Any?>, value: Any?): Continuation<Any?> {
        // variant is carried over so the copy runs the same body.
        val copy = MailSyncCoroutine(manager, g, variant)
        copy.argument = value
        return copy
    }

    public override fun s(result: Any?): Any? {
        var j: Any? = Unit
        val suspended = s60.COROUTINE_SUSPENDED
        when (variant.toInt()) {
            0 -> {
                // Read into a local before argument is cleared below.
                val address = argument as String?
                val z = started
                if (z) {
                    if (!z) {
                        q.n("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    zc2.L(result)
                } else {
                    zc2.L(result)
                    argument = null
                    started = true
                    if (manager.d(address, this) === suspended) {
                        return suspended
                    }
                }
                // Reached both when manager.d returns without suspending and when it later
                // resumes, so qg.g(null) runs once per completed call.
                qg.g(null)
                return j
            }
            1 -> {
                val z = started
                if (z) {
                    if (z) {
                        zc2.L(result)
                    } else {
                        q.n("call to 'resume' before 'invoke' with coroutine")
                        j = null
                    }
                } else {
                    zc2.L(result)
                    val source = manager.c.Y as u73
                    val reader = zt1(2)
                    reader.q_2 = source
                    // Each store-store fence keeps the q_2 write on the new object ahead of the
                    // stores that pass that object on.
                    VarHandle.storeStoreFence()
                    val flow = q04.g0(reader)
                    val collector = fu1(0)
                    collector.q_2 = manager
                    VarHandle.storeStoreFence()
                    argument = null
                    started = true
                    val counter = xt2()
                    // Variant 1 differs from variant 2 only in this ew0 wrapper with its own xt2,
                    // and in using modes 2 and 0 for zt1 and fu1 instead of 3 and 1.
                    val skipping = ew0(0)
                    skipping.X = counter
                    skipping.q_2 = collector
                    VarHandle.storeStoreFence()
                    // The flow is collected with this coroutine as continuation. A
                    // COROUTINE_SUSPENDED return hands control back until s is resumed.
                    val collected = flow.a(skipping, this)
                    if (collected === suspended) {
                        j = suspended
                    }
                }
                return j
            }
            2 -> {
                val z = started
                if (z) {
                    if (z) {
                        zc2.L(result)
                    } else {
                        q.n("call to 'resume' before 'invoke' with coroutine")
                        j = null
                    }
                } else {
                    zc2.L(result)
                    val source = manager.c.Y as u73
                    val reader = zt1(3)
                    reader.q_2 = source
                    VarHandle.storeStoreFence()
                    val flow = q04.g0(reader)
                    val collector = fu1(1)
                    collector.q_2 = manager
                    VarHandle.storeStoreFence()
                    argument = null
                    started = true
                    if (flow.a(collector, this) === suspended) {
                        j = suspended
                    }
                }
                return j
            }
            else -> {
                val z = started
                // Failures are turned into a result value and dropped
                val failure: Throwable = if (z) {
                    if (!z) {
                        q.n("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    try {
                        zc2.L(result)
                        return j
                    } catch (e: Throwable) {
                        e
                    }
                } else {
                    zc2.L(result)
                    try {
                        argument = null
                        started = true
                        // manager.u gets this coroutine as continuation. An exception thrown here
                        // is caught the same way as one carried in result on resumption.
                        if (manager.u(this) === suspended) {
                            j = suspended
                        }
                        return j
                    } catch (e: Throwable) {
                        e
                    }
                }
                zc2.l(failure)
                return j
            }
        }
    }
}
