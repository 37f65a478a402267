/*
 * Runs a callback (callback) when a job completes, whatever its outcome.
 */
package unnamed

class CompletionCallback(@JvmField val kind: Byte) : Function1<Throwable?, Unit> {
    @JvmField
    var callback: Function0<*>? = null

    override fun invoke(cause: Throwable?) {
        callback?.invoke()
    }
}
