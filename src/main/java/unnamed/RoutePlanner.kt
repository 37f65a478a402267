/*
 * Turns pointer movement into scroll deltas and fling velocities. isBlocked pushes the first
 * pointer's nonzero moves into the deltas channel. handleDelta takes one delta and folds in
 * whatever else is queued. It then dispatches the summed scroll and reports the tracked velocity
 * to onFling. The deltas channel must be assigned before either method is used.
 */
package unnamed

import kotlinx.coroutines.channels.Channel

class RoutePlanner(
    logic: ScrollLogic,
    onFling: suspend (FlingVelocity) -> Unit,
    config: ScrollConfig,
) : ScrollGestureHandler(logic, onFling, config) {
    lateinit var deltas: Channel<Midpoint>
    var pendingTask: PendingTask? = null

    suspend fun handleDelta(scrollLogic: ScrollLogic, delta: Midpoint) {
        var total = delta
        val time = delta.timeMillis
        val offset = delta.offset
        // The offset packs two float bit patterns: the high 32 bits hold x and the low 32 bits
        // hold y.
        velocityTracker.horizontal.addSample(Float.fromBits((offset shr 32).toInt()), time)
        velocityTracker.vertical.addSample(Float.fromBits((offset and 0xffffffffL).toInt()), time)
        // Queued deltas are merged so that one scroll and one velocity report cover everything
        // waiting; the merged sum is sampled as a single point.
        val pending = drainPending(deltas)
        if (pending != null) {
            val pendingTime = pending.timeMillis
            val pendingOffset = pending.offset
            velocityTracker.horizontal.addSample(Float.fromBits((pendingOffset shr 32).toInt()), pendingTime)
            velocityTracker.vertical.addSample(Float.fromBits((pendingOffset and 0xffffffffL).toInt()), pendingTime)
            total = total.plus(pending)
        }
        scroll { dispatchDelta(scrollLogic, total) }
        val velocity = FlingVelocity(
            packFloats(
                velocityTracker.horizontal.calculate(Float.MAX_VALUE),
                velocityTracker.vertical.calculate(Float.MAX_VALUE),
            )
        )
        // Velocity is reported after every handled delta, not only when the gesture ends.
        onFling(velocity)
    }

    /**
     * Queues the movement of the first pointer of [m] (its history first, then its current
     * position) and reports whether any of it was accepted or a gesture is already running.
     */
    fun isBlocked(m: MessageModel): Boolean {
        val channel = deltas
        val change = m.changes.firstOrNull()
        var sent = false
        if (change != null) {
            val history = change.history()
            for (index in 0 until history.size) {
                val sample = history[index]
                val delta = sample.position xor NEGATE_XY
                // Moves with no component on the logic's axis are dropped.
                if (logic.axisValue(logic.orient(delta)) != 0f) {
                    // trySend is evaluated before "|| sent", so every sample is still offered
                    // after one has succeeded.
                    sent = channel.trySend(Midpoint(delta, sample.uptimeMillis, false)).isSuccess || sent
                }
            }
            val delta = change.position xor NEGATE_XY
            // For messages of type 12, the current position is sent even with no axis movement,
            // and the flag is set.
            val forced = m.type == 12
            if (logic.axisValue(logic.orient(delta)) != 0f || forced) {
                sent = channel.trySend(Midpoint(delta, change.uptimeMillis, forced)).isSuccess || sent
            }
        }
        return sent || busy
    }

    companion object {
        // Flips the sign of both packed float coordinates.
        private const val NEGATE_XY = -0x7FFFFFFF80000000L

        /** Takes every delta already waiting in [channel] and sums them, or returns null if none. */
        fun drainPending(channel: Channel<Midpoint>): Midpoint? {
            val pending = sequence {
                while (true) {
                    val next = channel.tryReceive().getOrNull() ?: break
                    yield(next)
                }
            }
            var total: Midpoint? = null
            for (next in pending) {
                // The first delta seeds the sum, and each later one is added with plus.
                total = total?.plus(next) ?: next
            }
            return total
        }
    }
}
