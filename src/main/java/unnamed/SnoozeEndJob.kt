/*
 * Ends the snooze of one message now: removes it from the snoozed list through the app component,
 * which also reschedules the wake-up work; a failure shows as a toast.
 */
package unnamed

import com.raldevex.mailctrl.data.local.Snoozed
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SnoozeEndJob(private val manager: MailSyncManager, private val snoozed: Snoozed) :
    Function2<CoroutineScope, Continuation<Unit>, Any?> {
    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? =
        this::run.startCoroutineUninterceptedOrReturn(completion)

    private suspend fun run() = withContext(Dispatchers.Main) {
        errorToast({ manager.deleteSnoozed(listOf(snoozed), System.currentTimeMillis()) }, manager as AppComponent)
    }
}
