/*
 * Runs one of two session calls on the relay when invoked as a coroutine block: variant 0 opens a
 * session, and any other variant closes it.
 */
package unnamed

import androidx.compose.material3.DrawerState
import kotlinx.coroutines.CoroutineScope

class SuspendActionRunner(
    private val controller: DrawerState,
    private val variant: Byte
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(launchScope: CoroutineScope) {
        if (variant.toInt() == 0) {
            controller.open()
        } else {
            controller.close()
        }
    }
}
