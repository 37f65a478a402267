/*
 * Runs a one-step suspend lambda. It packs info and errorCode into one long and passes it, with
 * jarElement.G1, to v03.b. d builds a fresh copy through q and starts it.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class FloatPairSuspendCall(
	@JvmField val jarElement: a13,
	@JvmField val info: Float,
	@JvmField val errorCode: Float,
	completion: Continuation<Any?>?,
) : wh3(2, completion), u01 {
	@JvmField
	var started = false

	override fun d(o: Any?, o1: Any?): Any? {
		val scope = o as CoroutineScope
		return (q(o1 as Continuation<Any?>, scope) as FloatPairSuspendCall).s(Unit)
	}

	override fun q(g: Continuation<Any?>?, o: Any?): Continuation<Any?> = FloatPairSuspendCall(jarElement, info, errorCode, g)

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
			// The first float goes into the high 32 bits, the second into the low 32 bits.
			val floatBits = (java.lang.Float.floatToRawIntBits(info).toLong() shl 32) or
				(java.lang.Float.floatToRawIntBits(errorCode).toLong() and 0xFFFFFFFFL)
			// Set before the call, so a resumption after suspension only checks o and returns
			// Unit.
			started = true
			if (v03.b(jarElement.G1, floatBits, this) === suspended) {
				return suspended
			}
		}
		return Unit
	}
}
