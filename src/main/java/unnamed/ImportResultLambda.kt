/*
 * Result of the "import key" document picker: reads the chosen file on the screen's scope (first)
 * with the first commit's readPgpFile and, when it holds keys, hands them to the import dialog
 * through the pending import state (fourth). A file without keys or one that cannot be read is
 * reported with a toast (Context in third); no document (the picker was cancelled) does nothing.
 */
package unnamed

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.MutableState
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
        val app = second ?: return Unit
        val target = fourth ?: return Unit
        // The first commit's key file reader: parses the file into the pending import state and
        // says what went wrong otherwise.
        @Suppress("UNCHECKED_CAST")
        scope.launch(block = readPgpFile(app, context, uri, target as MutableState<List<Any?>>))
        return Unit
    }
}
