/*
 * Resolves a value through xw.p0 with holder and stores it in source. It then stores target.d's
 * integer result in this2. If a RecoverableException escapes the try, it resolves source's stored
 * value again through holder.resolve and stores that integer in this2 instead. state marks the
 * resume point: 1 after xw.p0, 2 after target.d, 3 after resolve. message holds the ref to fill
 * when resuming.
 */
package unnamed

import java.io.Serializable
import kotlin.coroutines.Continuation

class RetryingUpdateCoroutine(
	@JvmField val source: zt2,
	@JvmField val network: AccountHolder,
	@JvmField val this2: xt2,
	@JvmField val target: u01,
	@JvmField val bool: Boolean,
	completion: Continuation<Any?>?,
) : wh3(1, completion), q01 {
	@JvmField
	var pendingRef: xt2? = null

	@JvmField
	var state: Byte = 0

	@JvmField
	var message: Serializable? = null

	override fun h(o: Any?): Any? {
		val completion = o as Continuation<Any?>
		return RetryingUpdateCoroutine(source, network, this2, target, bool, completion).s(Unit)
	}

	override fun s(p: Any?): Any? {
		var result = p
		val obj = s60.COROUTINE_SUSPENDED
		val intRef = this2
		val holder = network
		val objRef = source
		when (state.toInt()) {
			0 -> zc2.L(result)
			// States 1 and 2 resume inside the try below, so they still fall back on a
			// RecoverableException.
			1, 2 -> {}
			3 -> {
				val ref = pendingRef!!
				zc2.L(result)
				ref.p = (result as Number).toInt()
				return Unit
			}

			else -> {
				q.n("call to 'resume' before 'invoke' with coroutine")
				return null
			}
		}

		try {
			val countRef: xt2
			if (state.toInt() == 2) {
				countRef = message as xt2
				zc2.L(result)
			} else {
				val valueRef: zt2
				if (state.toInt() == 1) {
					valueRef = message as zt2
					zc2.L(result)
				} else {
					message = objRef
					state = 1
					result = xw.p0(Block(holder, null, 1.toByte()), this)
					if (result === obj) return obj
					valueRef = objRef
				}
				valueRef.p = result
				message = intRef
				state = 2
				result = target.d(bool, this)
				if (result === obj) return obj
				countRef = intRef
			}
			countRef.p = (result as Number).toInt()
			return Unit
		} catch (exc: RecoverableException) {
			// Falls through to resolving the stored value again.
		}

		// source keeps its earlier value if the exception came before valueRef.p was assigned.
		val pending = objRef.p
		message = null
		pendingRef = intRef
		// State 3 resumes outside the try, so a failure there is not retried.
		state = 3
		result = holder.resolve(pending, true, this)
		if (result === obj) return obj
		intRef.p = (result as Number).toInt()
		return Unit
	}
}
