/*
 * Runs a suspend action and shows any failure as a short toast, or passes the action to the host's
 * queue.
 */
package unnamed

import android.widget.Toast
import java.util.concurrent.CancellationException

suspend fun errorToast(action: suspend () -> Unit, host: AppComponent) {
    try {
        action()
    } catch (e: CancellationException) {
        // Rethrown so cancellation is not shown as an error.
        throw e
    } catch (e: Throwable) {
        Toast.makeText(host.context, e.describe(), Toast.LENGTH_SHORT).show()
    }
}

suspend fun runQueued(host: AppComponent, action: suspend () -> Unit) {
    host.queue.run(action)
}
