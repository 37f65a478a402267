/*
 * Initial value of the key generation form's user id: "Name <address>" of the chosen account
 * (first), its bare address when it has no name, or empty text without an account.
 */
package unnamed

import androidx.compose.runtime.mutableStateOf
import com.raldevex.mailctrl.data.accounts.Account

class UserIdInit : NoArgCallback {
    @JvmField
    var first: Account? = null

    override fun invoke(): Any? {
        val account = first ?: return mutableStateOf("")
        val name = account.displayName?.trim().orEmpty()
        return mutableStateOf(if (name.isEmpty()) account.email else "$name <${account.email}>")
    }
}
