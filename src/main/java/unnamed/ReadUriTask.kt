/*
 * Reads the whole content behind a content uri (a picked key file or attachment) and returns its
 * bytes; IOException when it cannot be opened.
 */
package unnamed

import android.content.Context
import android.net.Uri
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class ReadUriTask(
    private val context: Context,
    private val uri: Uri,
    completion: Continuation<*>?,
    @JvmField val kind: Byte,
) : ScopeTask() {
    override suspend fun run(scope: CoroutineScope): Any? = PgpKeyActions.readBytes(context, uri)
}
