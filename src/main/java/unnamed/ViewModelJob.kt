/*
 * A coroutine body: kind 5 removes the draft the drafts screen's discard dialog was confirmed for
 * (model is the app), kind 8 hands a BaseViewModel a list of values to act on together. The
 * completion argument is unused; launch supplies its own.
 */
package unnamed

import com.raldevex.mailctrl.data.drafts.Draft
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

class ViewModelJob(
    private val model: Any,
    private val value: Any?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Any?>?,
    private val kind: Byte,
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {
    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? =
        this::run.startCoroutineUninterceptedOrReturn(completion)

    @Suppress("UNCHECKED_CAST")
    private suspend fun run() {
        if (kind.toInt() == 5) {
            (model as MailSyncManager).drafts().removeDraft((value as Draft).id)
        } else {
            (model as BaseViewModel).handleAll(value as List<Any?>)
        }
    }
}
