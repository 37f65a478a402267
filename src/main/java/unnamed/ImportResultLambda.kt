/*
 * Result of the "import key" document picker: reads the chosen file on the screen's scope (first)
 * and, when it holds keys, hands them to the import dialog through the pending import state
 * (fourth). A file without keys or one that cannot be read is reported with a toast (Context in
 * third); no document (the picker was cancelled) does nothing.
 */
package unnamed

import android.content.Context
import android.net.Uri
import android.widget.Toast
import androidx.compose.runtime.MutableState
import com.raldevex.mailctrl.R
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ImportResultLambda(@JvmField val kind: Byte) : OneArgCallback {
    @JvmField
    var first: CoroutineScope? = null

    @JvmField
    var second: AppComponent? = null

    @JvmField
    var third: Context? = null

    @JvmField
    var fourth: MutableState<Any?>? = null

    override fun invoke(result: Any?): Any? {
        val uri = result as? Uri ?: return Unit
        val scope = first ?: return Unit
        val context = third ?: return Unit
        scope.launch {
            val message = try {
                val keys = PgpKeyActions.readKeyFile(context, uri)
                if (keys.isEmpty()) {
                    R.string.pgp_no_key_in_file
                } else {
                    fourth?.value = keys
                    null
                }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                R.string.pgp_file_unreadable
            }
            if (message != null) {
                Toast.makeText(context, context.getString(message), Toast.LENGTH_LONG).show()
            }
        }
        return Unit
    }
}
