/*
 * Runs an export the user picked (ExportSource) with the app's services and a context.
 */
package unnamed

import android.content.Context
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class ExportJob(
    private val manager: MailSyncManager,
    private val source: ExportSource,
    private val context: Context,
    completion: Continuation<*>?,
) : ScopeTask() {
    override suspend fun run(scope: CoroutineScope): Any? {
        source.export(manager, context)
        return Unit
    }
}
