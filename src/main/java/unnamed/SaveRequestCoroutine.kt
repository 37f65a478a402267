/*
 * Runs a three-argument suspend lambda. c makes a fresh coroutine that keeps the first argument as
 * request. s then builds an o0 carrying outer and that request and passes it to field.d,
 * suspending if that call suspends.
 */
package unnamed

import java.lang.invoke.VarHandle
import kotlin.coroutines.Continuation

class SaveRequestCoroutine(
	@JvmField val field: a5,
	@JvmField val outer: f7,
	completion: Continuation<Any?>?,
) : wh3(3, completion), v01 {
	@JvmField
	var request: o7? = null

	@JvmField
	var started = false

	override fun c(
		p1: Any?,
		p2: Any?,
		p3: Any?,
	): Any? {
		val receiver = p1 as o7
		val co = SaveRequestCoroutine(field, outer, p3 as Continuation<Any?>?)
		co.request = receiver
		return co.s(Unit)
	}

	override fun s(o: Any?): Any? {
		val suspended = s60.COROUTINE_SUSPENDED
		val resumed = started
		if (resumed) {
			if (!resumed) {
				q.n("call to 'resume' before 'invoke' with coroutine")
				return null
			}
			zc2.L(o)
		} else {
			zc2.L(o)
			val scope = request
			val req = o0(1.toByte())
			req.q_2 = outer
			req.X = scope
			// Orders the writes to req before the stores that follow.
			VarHandle.storeStoreFence()
			started = true
			if (field.d(req, this) === suspended) {
				return suspended
			}
		}
		return Unit
	}
}
