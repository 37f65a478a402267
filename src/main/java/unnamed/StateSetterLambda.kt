/*
 * Writes the value it receives into a state (first): a text field's new text (kind 6), or the
 * pending key import, cleared with null once the import has run (kind 5).
 */
package unnamed

import androidx.compose.runtime.MutableState

class StateSetterLambda(@JvmField val kind: Byte) : OneArgCallback {
    @JvmField
    var first: MutableState<Any?>? = null

    override fun invoke(value: Any?): Any? {
        first?.value = value
        return Unit
    }
}
