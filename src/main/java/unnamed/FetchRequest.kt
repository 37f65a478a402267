/*
 * A background job over a list of accounts, launched in the app scope. Kind 9 runs the connection
 * speed test against each account in turn and hands every SpeedTestResult to progress as soon as
 * it is ready; an account whose test fails hands on its (translated) exception instead. Kind 14 is the scope block of a
 * DragController's scroll (Compose's DefaultScrollableState.scroll): it runs block on the
 * controller's scroll scope as a mutation of its mutex at the given priority, with the controller
 * marked as scrolling meanwhile.
 */
package unnamed

import android.content.Context
import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.gestures.ScrollScope
import androidx.compose.runtime.MutableState
import com.raldevex.mailctrl.MailCtrlApp
import com.raldevex.mailctrl.data.accounts.Account
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FetchRequest private constructor(
    @JvmField val accounts: List<*>?,
    @JvmField val context: Context?,
    @JvmField val progress: Function1<Any?, Any?>?,
    @JvmField val controller: DragController?,
    @JvmField val priority: MutatePriority?,
    @JvmField val block: Function2<Any?, Any?, Any?>?,
    @JvmField val kind: Byte,
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {
    constructor(
        accounts: List<*>,
        context: Context,
        progress: Function1<Any?, Any?>,
        @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
        kind: Byte,
    ) : this(accounts, context, progress, null, null, null, kind)

    @Suppress("UNCHECKED_CAST")
    constructor(
        controller: DragController,
        priority: MutatePriority,
        block: Function2<*, *, *>,
        @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
        kind: Byte,
    ) : this(null, null, null, controller, priority, block as Function2<Any?, Any?, Any?>, kind)

    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? =
        (suspend { if (kind.toInt() == 14) scroll() else run() }).startCoroutineUninterceptedOrReturn(completion)

    private suspend fun run() {
        val repository = (context!!.applicationContext as MailCtrlApp).container.mailRepository()
        for (item in accounts!!) {
            val account = item as? Account ?: continue
            val result: Any = try {
                withContext(Dispatchers.IO) { repository.speedTest(account) }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                e
            }
            progress!!.invoke(result)
        }
    }

    @Suppress("UNCHECKED_CAST")
    private suspend fun scroll() {
        val controller = controller!!
        val body = block as suspend ScrollScope.() -> Unit
        controller.state.mutateWith(controller.gestureHandler, priority!!) {
            val scrolling = controller.enabledState as MutableState<Any?>
            scrolling.value = true
            try {
                body()
            } finally {
                scrolling.value = false
            }
        }
    }
}
