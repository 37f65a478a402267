/*
 * A coroutine body started for a BaseViewModel: kind 5 hands it the pending draft, kind 8 a list
 * of values to act on together. The completion argument is unused; launch supplies its own.
 */
package unnamed

import com.raldevex.mailctrl.data.drafts.Draft
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

class ViewModelJob(
    private val model: BaseViewModel,
    private val value: Any?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Any?>?,
    private val kind: Byte,
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {
    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? =
        this::run.startCoroutineUninterceptedOrReturn(completion)

    @Suppress("UNCHECKED_CAST")
    private suspend fun run() {
        if (kind.toInt() == 5) {
            model.handleDraft(value as Draft)
        } else {
            model.handleAll(value as List<Any?>)
        }
    }
}
