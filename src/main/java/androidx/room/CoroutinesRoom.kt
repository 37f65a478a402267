/*
 * The part of room-ktx 2.6.1 that work-runtime 2.10.0's DAOs call (WorkSpecDao_Impl,
 * RawWorkInfoDao_Impl: CoroutinesRoom.createFlow), which the build's class path lacks: a Flow that
 * runs the query once when collected and again each time one of its tables is invalidated.
 */
package androidx.room

import java.util.concurrent.Callable
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

class CoroutinesRoom private constructor() {
    companion object {
        @JvmStatic
        fun <R> createFlow(
            db: RoomDatabase,
            inTransaction: Boolean,
            tableNames: Array<String>,
            callable: Callable<R>
        ): Flow<@JvmSuppressWildcards R> = flow {
            coroutineScope {
                val signals = Channel<Unit>(Channel.CONFLATED)
                val observer = object : InvalidationTracker.Observer(tableNames) {
                    override fun onInvalidated(tables: Set<String>) {
                        signals.trySend(Unit)
                    }
                }
                signals.trySend(Unit)
                val executor = if (inTransaction) db.transactionExecutor else db.queryExecutor
                val results = Channel<R>()
                launch(executor.asCoroutineDispatcher()) {
                    db.invalidationTracker.addObserver(observer)
                    try {
                        for (signal in signals) {
                            results.send(callable.call())
                        }
                    } finally {
                        db.invalidationTracker.removeObserver(observer)
                    }
                }
                emitAll(results)
            }
        }
    }
}
