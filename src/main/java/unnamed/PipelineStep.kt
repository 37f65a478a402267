/*
 * Hands a message request to the pipeline's handler, wrapped by variant, or does nothing without a
 * handler.
 */
package unnamed

private suspend inline fun Pipeline.runStep(input: MessageRequest, variant: Byte) {
    val invoke = requestHandler ?: return
    // Variants 0 and 1 both wrap in Request, and 2 passes the input unwrapped.
    when (variant.toInt()) {
        0 -> invoke(Request(input))
        1 -> invoke(Request(input))
        2 -> invoke(input)
        else -> invoke(RequestWrapper(input))
    }
}
