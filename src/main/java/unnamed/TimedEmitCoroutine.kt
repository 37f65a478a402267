/*
 * Holds two suspend lambdas selected by kind. Kind 0 waits itemType milliseconds through cv.y in
 * two parts. It then completes the ci3's awaiter X, if there is one, with zc2.l applied to
 * pm2(timeout). Kind 1 waits on um3.t and reads the current selection and client. When the text is
 * non-empty and bo3.d(range) is false, it runs an rl0 request on client.a.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class TimedEmitCoroutine : wh3, u01 {
	@JvmField
	var label: Byte = 0

	@JvmField
	val kind: Byte

	@JvmField
	var itemType: Long = 0

	@JvmField
	val message: Any?

	constructor(l: Long, ci: ci3, completion: Continuation<Any?>?) : super(2, completion) {
		kind = 0
		itemType = l
		message = ci
	}

	constructor(um: um3, completion: Continuation<Any?>?) : super(2, completion) {
		kind = 1
		message = um
	}

	override fun d(o: Any?, o1: Any?): Any? {
		val done = Unit
		return when (kind.toInt()) {
			0 -> {
				val scope = o as CoroutineScope
				(q(o1 as Continuation<Any?>, scope) as TimedEmitCoroutine).s(done)
			}

			else -> {
				val packed = (o as t82).a
				(q(o1 as Continuation<Any?>, t82.a(packed)) as TimedEmitCoroutine).s(done)
			}
		}
	}

	override fun q(g: Continuation<Any?>?, o: Any?): Continuation<Any?> =
		when (kind.toInt()) {
			0 -> TimedEmitCoroutine(itemType, message as ci3, g)
			else -> {
				val co = TimedEmitCoroutine(message as um3, g)
				co.itemType = (o as t82).a
				co
			}
		}

	override fun s(o: Any?): Any? {
		val done: Any = Unit
		when (kind.toInt()) {
			0 -> {
				val timeout = itemType
				val obj = s60.COROUTINE_SUSPENDED
				var step = label.toInt()
				// Labels 0 to 2 are valid, and each resumption falls through to the waits still
				// left. For example, itemType 100 waits 92 ms, then 8 ms; resuming at label 2
				// skips both.
				if (step != 0 && step != 1 && step != 2) {
					q.n("call to 'resume' before 'invoke' with coroutine")
					return null
				}
				zc2.L(o)
				// Waits in two parts: all but the last 8 ms, then the last 8 ms.
				if (step == 0) {
					label = 1
					if (cv.y(timeout - 8L, this) === obj) {
						return obj
					}
					step = 1
				}
				if (step == 1) {
					label = 2
					if (cv.y(8L, this) === obj) {
						return obj
					}
				}
				val awaiter = (message as ci3).X
				if (awaiter != null) {
					awaiter.j(zc2.l(pm2(timeout)))
				}
				return done
			}

			else -> {
				val owner = message as um3
				val obj = s60.COROUTINE_SUSPENDED
				when (label.toInt()) {
					0 -> {
						zc2.L(o)
						label = 1
						if (owner.t(this) === obj) {
							return obj
						}
					}

					1 -> zc2.L(o)

					2 -> {
						zc2.L(o)
						return done
					}

					else -> {
						q.n("call to 'resume' before 'invoke' with coroutine")
						return null
					}
				}
				// With no selection or no client, s returns done without sending a request.
				val selection = owner.f() ?: return done
				val text = selection.p as String
				val range = (selection.q as bo3).a
				val client = owner.j ?: return done
				// Label 2 is set before the request, so a resumption returns done at once.
				label = 2
				val outcome: Any? =
					if (text.length != 0 && !bo3.d(range)) {
						val request = am2(range, null, client, text)
						xb1.F1(client.a, rl0(client, request, null, 5.toByte()), this)
					} else {
						done
					}
				if (outcome === obj) {
					return obj
				}
				return done
			}
		}
	}
}
