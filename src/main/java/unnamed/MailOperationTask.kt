/*
 * Start-up work of two stores, chosen by kind: 0 opens the mail cache database off the main
 * thread, so its creation or upgrade has run before the first list needs it; 5 loads the outbox
 * list from its encrypted file into the outbox store.
 */
package unnamed

import android.util.Log
import com.raldevex.mailctrl.data.cache.MailCacheHelper
import com.raldevex.mailctrl.data.local.MessageFileStore
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MailOperationTask(
    private val target: Any?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @JvmField val kind: Byte,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        withContext(Dispatchers.IO) {
            when (kind.toInt()) {
                0 -> runCatching { (target as MailCacheHelper).writableDatabase }
                    .onFailure { Log.w("MailCtrl", "Opening the mail cache failed", it) }
                else -> (target as MessageFileStore).load()
            }
        }
    }
}
