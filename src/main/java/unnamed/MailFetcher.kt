/*
 * Fetches in one of two ways. Variant 0 calls process once and wraps either Unit or a ClosedResult
 * holding the failure. Other variants launch a helper job while awaiting the service result.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class MailFetcher(
    private val service: MailService,
    private val caseIndex: Byte,
) {

    suspend fun fetch(owner: CoroutineScope): Any? {

        if (caseIndex == 0.toByte()) {
            val result = runCatching {
                service.process(Unit)
            }
            // A failed call is reported as a closed result carrying its cause.
            val outcome: Any = if (result.isFailure) {
                ClosedResult(result.exceptionOrNull())
            } else {
                Unit
            }
            return ResultWrapper.wrap(outcome)
        }

        val job = owner.launch(block = ScopeTask(2, null, 0.toByte()))

        try {
            return service.awaitResult()
        } finally {
            // The helper job is cancelled whether awaiting returns or throws.
            job.cancel(null)
        }
    }
}
