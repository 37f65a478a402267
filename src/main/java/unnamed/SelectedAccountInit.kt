/*
 * Initial value of the key generation form's account choice: the account id the screen was opened
 * for (first), else the first account of the list (second), else none.
 */
package unnamed

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import com.raldevex.mailctrl.data.accounts.Account

class SelectedAccountInit(@JvmField val kind: Byte) : NoArgCallback {
    @JvmField
    var first: String? = null

    @JvmField
    var second: State<*>? = null

    override fun invoke(): Any? {
        val accounts = second?.value as? List<*> ?: emptyList<Any?>()
        val id = first ?: (accounts.firstOrNull() as? Account)?.id
        return mutableStateOf(id)
    }
}
