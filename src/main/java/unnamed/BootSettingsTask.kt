/*
 * Twin of SuspendTaskContinuation case 1 (the boot-completed block) while that merged file is out
 * of the build: loads the stored settings from the component's settings store, puts them into
 * effect with SettingsApplier.applyTo (periodic check at the chosen interval, IDLE service) and
 * finishes the broadcast's pending result once on every completing path. BootReceiver launches it
 * on the component's scope; point it back at SuspendTaskContinuation(..., 1) when that compiles.
 */
package unnamed

import android.content.BroadcastReceiver
import android.content.Context
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first

object BootSettingsTask {
    /** The block as xb1.V0 takes it (a suspending CoroutineScope.() -> Unit). */
    @JvmStatic
    fun of(
        context: Context,
        component: MailSyncManager,
        pendingResult: BroadcastReceiver.PendingResult,
    ): Function2<CoroutineScope, Continuation<Unit>, Any?> {
        val block: suspend CoroutineScope.() -> Unit = { run(context, component, pendingResult) }
        @Suppress("UNCHECKED_CAST")
        return block as Function2<CoroutineScope, Continuation<Unit>, Any?>
    }

    private suspend fun run(context: Context, component: MailSyncManager, pendingResult: BroadcastReceiver.PendingResult) {
        val loaded = try {
            component.settingsStore.settings.first()
        } catch (e: Throwable) {
            pendingResult.finish()
            return
        }
        // A failure while applying is swallowed, so the pending result is still finished.
        try {
            SettingsApplier.applyTo(context, loaded)
        } catch (e: Throwable) {
        }
        pendingResult.finish()
    }
}
