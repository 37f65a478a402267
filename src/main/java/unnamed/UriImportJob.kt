/*
 * A job that imports a picked file into the app component; its body is not in the first commit.
 * Only a callback nobody creates starts it, and it fails with that explanation if it ever runs.
 */
package unnamed

import android.content.Context
import android.net.Uri
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class UriImportJob(
    private val context: Context,
    private val manager: MailSyncManager,
    private val uri: Uri,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Any?>?,
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {
    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? =
        throw IllegalStateException("Importing $uri into $manager is not part of the first commit")
}
