/*
 * Result of the "save key" document picker: as the first commit's UriPickerAction does with a
 * picked Uri, the key id the picker was opened for (PgpKeyActions.pendingExport) is taken, and
 * KeyActionCoroutine variant 6 (MailCacheCoroutine 9's text write) writes that key's armored
 * public part to the chosen document on the app's scope (first) and reports saved / save failed.
 * No key id, or no such key, shows the screen's export error (second); no document (the picker
 * was cancelled) does nothing.
 */
package unnamed

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.MutableState
import com.raldevex.mailctrl.R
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
        val armored = fingerprint?.let { PgpKeyActions.armoredPublicKey(app, it) }
        if (armored == null) {
            error?.value = context.getString(R.string.default_error_message)
            return Unit
        }
        error?.value = null
        app.scope.launch(Dispatchers.Main) {
            KeyActionCoroutine(context, uri, armored, null, 6).invoke()
        }
        return Unit
    }
}
