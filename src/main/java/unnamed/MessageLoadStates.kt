/*
 * The load states of the message screen besides ReadyState: the list row known before the body
 * arrives (null when the message is not cached), and a failure with the text to show.
 */
package unnamed

class HeaderLoaded(@JvmField val summary: MessageInfo?) : LoadState

class FailureHolder2 : LoadState {
    @JvmField
    var message: String? = null
}
