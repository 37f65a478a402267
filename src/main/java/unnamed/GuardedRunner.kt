/*
 * Runs actions under a Mutex, either waiting for the lock or trying it once. It also reads a count
 * from an AtomicInteger held by counterHolder.
 */
package unnamed

import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.sync.Mutex

class GuardedRunner {
    lateinit var mutex: Mutex
    lateinit var counterHolder: MonitorPolicy
    lateinit var context: CoroutineContextHolder

    /**
     * Throws if unwrap is not an AtomicInteger. The lateinit fields must be set before any call.
     */
    fun getCount(): Int? = (counterHolder.unwrap as AtomicInteger).get()

    suspend fun withLock(action: suspend () -> Any?): Any? {
        mutex.lock()
        try {
            return action()
        } finally {
            mutex.unlock()
        }
    }

    // Runs the action whether or not the lock was free and tells it which.
    suspend fun withLockAsync(action: suspend (Boolean) -> Any?): Any? {
        val locked = mutex.tryLock()
        try {
            return action(locked)
        } finally {
            // Unlocks only when tryLock succeeded, because unlocking a Mutex that is not held
            // throws.
            if (locked) {
                mutex.unlock()
            }
        }
    }
}
