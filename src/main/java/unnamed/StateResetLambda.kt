/*
 * Changes one state of the PGP screens (first), by kind: 8 and 9 flip the passphrase visibility,
 * 6 and 10 close a prompt or the delete dialog (false), 5 and 7 drop the pending import or WKD
 * address (null), which closes their dialogs.
 */
package unnamed

import androidx.compose.runtime.MutableState

class StateResetLambda(@JvmField val kind: Byte) : NoArgCallback {
    @JvmField
    var first: MutableState<Any?>? = null

    override fun invoke(): Any? {
        val state = first ?: return Unit
        when (kind.toInt()) {
            8, 9 -> state.value = !(state.value as Boolean)
            6, 10 -> state.value = false
            else -> state.value = null
        }
        return Unit
    }
}
