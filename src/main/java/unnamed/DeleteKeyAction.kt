/*
 * Confirm action of the "delete key?" dialog: closes the dialog (third), deletes the key (fourth)
 * on the app's scope, leaving the accounts that used it (fifth) without a key, and then leaves the
 * key's screen through the navigator (first). A failure is shown as a toast.
 */
package unnamed

import android.widget.Toast
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.raldevex.mailctrl.MailCtrlApp
import com.raldevex.mailctrl.R
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class DeleteKeyAction(@JvmField val kind: Byte) : NoArgCallback {
    @JvmField
    var first: RouteNavigator? = null

    @JvmField
    var second: AppComponent? = null

    @JvmField
    var third: MutableState<Any?>? = null

    @JvmField
    var fourth: String? = null

    @JvmField
    var fifth: State<*>? = null

    override fun invoke(): Any? {
        val app = second ?: return Unit
        val fingerprint = fourth ?: return Unit
        third?.value = false
        val accounts = fifth?.value as? List<*> ?: emptyList<Any?>()
        val navigator = first
        app.scope.launch(Dispatchers.Main) {
            try {
                PgpKeyActions.deleteKey(app, fingerprint, accounts)
                navigator?.refreshIfResumed()
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                val context = MailCtrlApp.instance
                if (context != null) {
                    Toast.makeText(context, e.message ?: context.getString(R.string.default_error_message), Toast.LENGTH_LONG).show()
                }
            }
        }
        return Unit
    }
}
