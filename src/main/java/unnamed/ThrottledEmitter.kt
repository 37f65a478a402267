/*
 * Forwards every collected value to throttler, wrapped in IndexedValue with retryCount, then calls yield.
 */
package unnamed

import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.yield

/**
 * A collector that sends every value, paired with [retryCount] as its index, to [throttler]
 * and then yields.
 */
class ThrottledEmitter : FlowCollector<Any?> {
	lateinit var throttler: SendChannel<Any?>

	@JvmField
	var retryCount: Int = 0

	override suspend fun emit(value: Any?) {
		throttler.send(IndexedValue(retryCount, value))

		yield()
	}
}
