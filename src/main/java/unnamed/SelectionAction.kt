/*
 * Actions on selected items, by kind. 10 writes to the selected addresses (text): it asks the app
 * (extra, the MailSyncManager) to open the compose screen addressed to them, runs the primary
 * callback (scope) and closes the selection (state gets null). 12 hands the captured item (scope)
 * to the submit callback (extra) and closes the delete prompt (state).
 */
package unnamed

import androidx.compose.runtime.MutableState

class SelectionAction(@JvmField val kind: Byte) : Factory {
    @JvmField
    var scope: Any? = null

    @JvmField
    var context: Any? = null

    @JvmField
    var text: Any? = null

    @JvmField
    var extra: Any? = null

    @JvmField
    var state: Any? = null

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        if (kind.toInt() == 10) {
            val addresses = (text as List<*>).map { it.toString() }
            val manager = extra as MailSyncManager
            manager.intentState.updateState(null, ComposeAction(addresses, emptyList<String>(), emptyList<String>(), "", "", emptyList<Any>()))
            (scope as? Function0<Any?>)?.invoke()
            (state as? Function1<Any?, Any?>)?.invoke(null)
        } else {
            (extra as Function1<Any?, Any?>).invoke(scope)
            (state as? MutableState<Any?>)?.value = false
        }
        return Unit
    }
}
