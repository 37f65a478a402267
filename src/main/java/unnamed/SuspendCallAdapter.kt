/*
 * Collects the upstream flow held in collector into a new CollectorState that forwards to the
 * caller's flowCollector. The state's number is chosen by kind, and collector must be set before
 * invokeWithKind runs.
 */
package unnamed

class SuspendCallAdapter(val kind: Byte) : SuspendFunction {
    lateinit var collector: Flow2

    override suspend fun invokeWithKind(flowCollector: rv0) {
        // Kinds 0, 1 and 2 map to states 2, 3 and 4, and every other byte maps to 5. For example,
        // kind 7 or -1 gives CollectorState(5).
        when (kind.toInt()) {
            0 -> collector.collect(CollectorState(2).apply { this.collector = flowCollector })
            1 -> collector.collect(CollectorState(3).apply { this.collector = flowCollector })
            2 -> collector.collect(CollectorState(4).apply { this.collector = flowCollector })
            else -> collector.collect(CollectorState(5).apply { this.collector = flowCollector })
        }
    }
}
