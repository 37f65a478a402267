/*
 * Passes a request to the handler, wrapped in a RequestWrapper for variant 0 and unwrapped
 * otherwise. The secondary constructor always selects variant 0.
 */
package unnamed

class RequestDispatcher(
    private val handler: Invoker,
    private val request: MessageRequest,
    private val caseIndex: Byte,
) {

    constructor(request: MessageRequest, handler: Invoker) : this(handler, request, 0.toByte())

    suspend fun dispatch() {
        if (caseIndex == 0.toByte()) {
            handler.invoke(RequestWrapper(request))
        } else {
            handler.invoke(request)
        }
    }
}
