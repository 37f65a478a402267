/*
 * Suspending entry points into the SQLite message cache for Kotlin callers: each runs one of
 * MailCacheHelper's database jobs on the IO dispatcher (set flags, apply a sync delta, read a
 * message window).
 */
package unnamed

import com.raldevex.mailctrl.data.cache.MailCacheHelper
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Sets the given flags on cached rows; a null flag is left as it is, and answeredFlag can only be
 * set, never cleared.
 */
suspend fun MailCacheHelper.setFlags(
    account: String,
    folder: String,
    uids: List<Long>,
    seenFlag: Boolean? = null,
    flaggedFlag: Boolean? = null,
    answeredFlag: Boolean = false,
) {
    val mask = (if (seenFlag == null) 8 else 0) or (if (flaggedFlag == null) 16 else 0) or (if (!answeredFlag) 32 else 0)
    suspendCoroutineUninterceptedOrReturn<Any?> {
        MailCacheHelper.setFlags(this, account, folder, uids, seenFlag, flaggedFlag, it, mask)
    }
}

// Applies a folder sync result to the cache in one transaction (MailCacheCoroutine job 1).
suspend fun MailCacheHelper.storeSyncValidity(account: String, folder: String, delta: SyncDelta) {
    @Suppress("UNCHECKED_CAST")
    val job = MailCacheCoroutine(delta, this, account, folder, null, 1.toByte()) as suspend CoroutineScope.() -> Any?
    withContext(Dispatchers.IO, job)
}
