/*
 * Process-wide refresh state: when all accounts were last refreshed (0 = never, so the next
 * chance refreshes) and whether a refresh is running, which the lists show as progress.
 */
package unnamed

import kotlinx.coroutines.flow.MutableStateFlow

object SyncStatus {
    @JvmField
    @Volatile
    var lastRefresh: Long = 0L

    @JvmField
    val loading: MutableStateFlow<Boolean> = MutableStateFlow(false)
}
