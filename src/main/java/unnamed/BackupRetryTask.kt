/*
 * Gets a count, directly when settings are enabled or on the IO dispatcher otherwise, then syncs.
 * A sync failure is posted with that count before being rethrown.
 */
package unnamed

import kotlinx.coroutines.withContext

class BackupRetryTask(
    val holder: AccountHolder,
) {
    suspend operator fun invoke(): Any? = invokeSuspend()

    suspend fun invokeSuspend(): Any? {
        val count = if (holder.settings.isEnabled()) {
            holder.counter().count()
        } else {
            val snapshot: CountSnapshot? = null
            withContext(holder.dispatchers.io, CountTask(holder, snapshot, null))
        }
        try {
            holder.synchronizer.sync()
        } catch (t: Throwable) {
            holder.events.post(SyncFailure(count, t))
            throw t
        }
        return Unit
    }
}
