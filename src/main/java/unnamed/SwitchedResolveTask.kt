/*
 * Runs a smart-selection request on the resolver's dispatcher (kind 5): the suggested TextRange,
 * or null when no text classifier is available.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

class SwitchedResolveTask(
    @JvmField val resolver: SpanResolver,
    @JvmField val request: SpanRequest,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Any?>?,
    @JvmField val kind: Byte
) : Function2<CoroutineScope, Continuation<Any?>, Any?> {

    override fun invoke(scope: CoroutineScope, continuation: Continuation<Any?>): Any? =
        suspend { resolve() }.startCoroutineUninterceptedOrReturn(continuation)

    private fun resolve(): Any? {
        val classifier = resolver.classifier() ?: return null
        return request.invoke(classifier)
    }
}
