/*
 * Start-up housekeeping of the application (kind 10): removes copies of attachments that were
 * written to the cache for opening or sharing and are older than a day.
 */
package unnamed

import com.raldevex.mailctrl.MailCtrlApp
import java.io.File
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AppTask(
    private val app: MailCtrlApp,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @JvmField val kind: Byte,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        withContext(Dispatchers.IO) {
            val root = File(app.cacheDir, "attachments")
            val cutoff = System.currentTimeMillis() - 24L * 60 * 60 * 1000
            root.listFiles()?.forEach { folder ->
                if (folder.lastModified() < cutoff) folder.deleteRecursively()
            }
        }
    }
}
