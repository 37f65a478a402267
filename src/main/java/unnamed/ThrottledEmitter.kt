/*
 * Forwards every collected value to throttler, wrapped in x71 with retryCount, then calls kd2.Q.
 */
package unnamed

import kotlin.collections.IndexedValue as x71
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.FlowCollector

/**
 * A collector that sends every value, paired with [retryCount] as its index, to [throttler]
 * and then yields.
 */
class ThrottledEmitter : FlowCollector<Any?> {
	lateinit var throttler: SendChannel<Any?>

	@JvmField
	var retryCount: Int = 0

	override suspend fun emit(value: Any?) {
		throttler.send(x71(retryCount, value))

		kd2.Q()
	}
}
