/*
 * A kotlinx Mutex driven from hand-written state machines: lock takes the waiting continuation
 * and returns COROUTINE_SUSPENDED while another holder has the lock (the continuation is resumed
 * once it is acquired), unlock releases it. AccountStore's guard is reached this way as mutex.
 */
package unnamed

import com.raldevex.mailctrl.data.accounts.AccountStore
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.sync.Mutex

class AsyncLock(private val mutex: Mutex) {
    fun lock(continuation: Continuation<Any?>): Any? =
        suspend { mutex.lock(null) }.startCoroutineUninterceptedOrReturn(continuation)

    fun unlock(owner: Any?) {
        mutex.unlock(owner)
    }
}

/** The store's guard, the mutex every account update runs under. */
val AccountStore.mutex: AsyncLock
    get() = AsyncLock(guard)
