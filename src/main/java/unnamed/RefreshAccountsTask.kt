/*
 * Syncs the inbox of each given account in turn, one failure not stopping the rest, and
 * records the time of the refresh in SyncStatus.
 */
package unnamed

import android.util.Log
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope

class RefreshAccountsTask(
    private val container: AppContainer,
    private val accountIds: List<Any?>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        SyncStatus.loading.value = true
        try {
            for (id in accountIds) {
                try {
                    // A sync of the inbox (refreshFolder is the syncer's mark-all-read).
                    container.mailActions().syncFolder(id as String, "INBOX")
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Throwable) {
                    Log.w("MailCtrl", "Refreshing account $id failed", e)
                }
            }
            SyncStatus.lastRefresh = System.currentTimeMillis()
        } finally {
            SyncStatus.loading.value = false
        }
    }
}
