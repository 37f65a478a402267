/*
 * Hands one account check at a time to an outside handler. The mutex makes callers wait their
 * turn, so pendingRequest holds at most one entry.
 */
package unnamed

import androidx.compose.material3.SnackbarVisuals as AccountCheckRequest
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.sync.Mutex
import unnamed.SnackbarEntry as PendingRequest

class StateUpdateCall {
    lateinit var mutex: Mutex
    lateinit var pendingRequest: UpdateRequest

    // Publishes the request and suspends until whoever picks it up resumes the call.
    suspend fun execute(request: AccountCheckRequest): Any? {
        mutex.lock()
        try {
            try {
                return suspendCancellableCoroutine { continuation ->
                    pendingRequest.value = PendingRequest(request, continuation)
                }
            } finally {
                // Cleared after resume, failure or cancellation, so the handler cannot pick up a
                // finished request.
                pendingRequest.value = null
            }
        } finally {
            mutex.unlock()
        }
    }
}
