/*
 * Result of the "save key" document picker: writes the armored public part of the key the picker
 * was opened for (PgpKeyActions.pendingExport) to the chosen document, on the app's scope (first).
 * A failure is shown in the screen's export error state (second); no document (the picker was
 * cancelled) does nothing.
 */
package unnamed

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.MutableState
import com.raldevex.mailctrl.R
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ExportResultLambda(@JvmField val kind: Byte) : OneArgCallback {
    @JvmField
    var first: AppComponent? = null

    @JvmField
    var second: MutableState<Any?>? = null

    @JvmField
    var third: Context? = null

    override fun invoke(result: Any?): Any? {
        val uri = result as? Uri ?: return Unit
        val app = first ?: return Unit
        val context = third ?: return Unit
        val error = second
        val fingerprint = PgpKeyActions.pendingExport
        PgpKeyActions.pendingExport = null
        if (fingerprint == null) {
            error?.value = context.getString(R.string.default_error_message)
            return Unit
        }
        app.scope.launch(Dispatchers.Main) {
            try {
                PgpKeyActions.exportKey(app, context, fingerprint, uri)
                error?.value = null
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                error?.value = e.message ?: context.getString(R.string.default_error_message)
            }
        }
        return Unit
    }
}
