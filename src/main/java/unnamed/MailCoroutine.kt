/*
 * Part of locking the app (kind 0), on the IO dispatcher: deletes the decrypted copies of
 * attachments kept in the cache for opening or sharing, so nothing readable stays behind.
 */
package unnamed

import java.io.File
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class MailCoroutine(
    private val manager: MailSyncManager,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @JvmField val kind: Byte,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        File(manager.app.cacheDir, "attachments").deleteRecursively()
    }
}
