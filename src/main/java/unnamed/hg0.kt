/*
 * Shows a text context menu: a puts the components of the menu data into menu entries (through
 * StateMachineCallback kind 10) and shows them in a dropdown while the session is open.
 */
package unnamed

import androidx.compose.material3.DropdownMenu
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext

object hg0 {
    @Composable
    @JvmStatic
    fun a(session: nm, data: wk3) {
        val context = LocalContext.current
        val entries = remember(data, session) {
            val scope = a50()
            val builder = StateMachineCallback(10.toByte())
            builder.holder = data
            builder.first = context
            builder.second = session
            builder.h(scope)
            scope
        }
        DropdownMenu(expanded = session.open.value == true, onDismissRequest = { session.close() }) {
            entries.a(z40(session))
        }
    }
}
