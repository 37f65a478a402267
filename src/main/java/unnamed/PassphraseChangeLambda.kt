/*
 * Text change of a passphrase field of the key generation form: stores the new text (first) and
 * clears the form's error message (second), which the next attempt recomputes.
 */
package unnamed

import androidx.compose.runtime.MutableState

class PassphraseChangeLambda(@JvmField val kind: Byte) : OneArgCallback {
    @JvmField
    var first: MutableState<Any?>? = null

    @JvmField
    var second: MutableState<Any?>? = null

    override fun invoke(value: Any?): Any? {
        first?.value = value
        second?.value = null
        return Unit
    }
}
