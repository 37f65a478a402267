/*
 * Forwards every collected value to throttler, wrapped in x71 with retryCount, then calls kd2.Q.
 */
package unnamed

/**
 * A collector that sends every value, paired with [retryCount] as its index, to [throttler]
 * and then yields.
 */
class ThrottledEmitter : rv0 {
	lateinit var throttler: yq

	@JvmField
	var retryCount: Int = 0

	override suspend fun n(value: Any?) {
		throttler.d(x71(retryCount, value))

		kd2.Q()
	}
}
