/*
 * "Add" button of a recipient field: hands the typed address (arg2) to the field's add callback
 * (target) and, now that there is a recipient, shows the Cc (arg1) and Bcc (arg3) fields.
 */
package unnamed

import androidx.compose.runtime.MutableState

class RecipientAddAction(@JvmField val kind: Byte) : Factory {
    @JvmField
    var target: Any? = null

    @JvmField
    var arg1: Any? = null

    @JvmField
    var arg2: Any? = null

    @JvmField
    var arg3: Any? = null

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        val text = (arg2 as String).trim()
        if (text.isEmpty()) return Unit
        (target as Function1<Any?, Any?>).invoke(text)
        (arg1 as? MutableState<Any?>)?.value = true
        (arg3 as? MutableState<Any?>)?.value = true
        return Unit
    }
}
