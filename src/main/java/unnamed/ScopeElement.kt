/*
 * The app scope's handler for exceptions no coroutine caught: it logs them, so one failed
 * background task does not end the process.
 */
package unnamed

import android.util.Log
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class ScopeElement(@JvmField val kind: Byte) :
    AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        Log.e("MailCtrl", "Uncaught exception in the app scope", exception)
    }
}
