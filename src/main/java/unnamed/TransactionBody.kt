/*
 * The work of a database transaction run on the database's transaction dispatcher: it brings the
 * invalidation tracker up to date with the tables changed so far, so observers hear of them.
 */
package unnamed

import androidx.room.RoomDatabase
import kotlin.coroutines.Continuation

class TransactionBody(
    @JvmField val host: RoomDatabase,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Any?>?
) {
    fun run() {
        host.invalidationTracker.refreshVersionsSync()
    }
}
