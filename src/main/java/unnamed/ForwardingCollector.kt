/*
 * Flow collectors the compiler merged into one class; kind 8 passes every value on to the wrapped
 * collector.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector

class ForwardingCollector(
    @JvmField val collector: FlowCollector<Any?>,
    completion: Continuation<*>?,
    @JvmField val kind: Byte,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        check(kind.toInt() == 8) { "ForwardingCollector kind $kind has no body" }
        collector.emit(value)
    }
}
