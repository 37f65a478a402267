/*
 * Runs one of two single-step suspend lambdas chosen by target. With target 0, owner is a wl1 and
 * wl1.l is called with index, unless ml.j.b() is true or ml.h() already equals index. Any other
 * target makes owner an il1 and calls e1.b with index. Both branches set started before their
 * call, so a resumption returns Unit.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class TypedOperationCoroutine(
	@JvmField val owner: Any?,
	@JvmField val index: Int,
	completion: Continuation<Any?>?,
	@JvmField val target: Byte,
) : wh3(2, completion), u01 {
	@JvmField
	var started = false

	override fun d(o: Any?, o1: Any?): Any? {
		val done = Unit
		val scope = o as CoroutineScope
		val completion = o1 as Continuation<Any?>
		return when (target.toInt()) {
			0 -> (q(completion, scope) as TypedOperationCoroutine).s(done)
			else -> (q(completion, scope) as TypedOperationCoroutine).s(done)
		}
	}

	override fun q(g: Continuation<Any?>?, o: Any?): Continuation<Any?> =
		when (target.toInt()) {
			// q passes only 0 or 1 as the target byte, casting owner to the matching type.
			0 -> TypedOperationCoroutine(owner as wl1, index, g, 0.toByte())
			else -> TypedOperationCoroutine(owner as il1, index, g, 1.toByte())
		}

	override fun s(o: Any?): Any? {
		var result: Any? = Unit
		when (target.toInt()) {
			0 -> {
				val ml = owner as wl1
				val obj = s60.COROUTINE_SUSPENDED
				val resumed = started
				if (resumed) {
					if (resumed) {
						zc2.L(o)
					} else {
						q.n("call to 'resume' before 'invoke' with coroutine")
						result = null
					}
				} else {
					zc2.L(o)
					// When the call is skipped, started stays false and Unit is returned without
					// suspending.
					if (!ml.j.b() && ml.h() != index) {
						started = true
						if (wl1.l(ml, index, this) === obj) {
							result = obj
						}
					}
				}
			}

			else -> {
				val obj = s60.COROUTINE_SUSPENDED
				val resumed = started
				if (resumed) {
					if (resumed) {
						zc2.L(o)
					} else {
						q.n("call to 'resume' before 'invoke' with coroutine")
						result = null
					}
				} else {
					zc2.L(o)
					val pager = (owner as il1).e1
					started = true
					if (pager.b(index, this) === obj) {
						result = obj
					}
				}
			}
		}
		return result
	}
}
