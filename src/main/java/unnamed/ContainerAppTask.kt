/*
 * Start-up work that follows the settings for the whole life of the process: kind 0 keeps the
 * periodic new-mail check scheduled as the notification settings say, kind 1 starts or stops the
 * IMAP IDLE service. Both react to every change of the settings.
 */
package unnamed

import android.util.Log
import com.raldevex.mailctrl.MailCtrlApp
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

class ContainerAppTask(
    private val container: AppContainer,
    private val app: MailCtrlApp,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @JvmField val kind: Byte,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val settings = container.settingsRepo.data
        when (kind.toInt()) {
            0 -> settings
                .map { Triple(it.notificationsEnabled, it.notifyIntervalMinutes, it) }
                .distinctUntilChanged { old, new -> old.first == new.first && old.second == new.second }
                .collectLatest { (_, _, current) ->
                    runCatching { scheduleMailCheck(app, current) }
                        .onFailure { Log.w("MailCtrl", "Scheduling the mail check failed", it) }
                }
            else -> settings
                .distinctUntilChanged { old, new -> (old.notificationsEnabled && old.idleEnabled) == (new.notificationsEnabled && new.idleEnabled) }
                .collectLatest { current ->
                    runCatching { updateIdleService(app, current) }
                        .onFailure { Log.w("MailCtrl", "Starting or stopping IDLE failed", it) }
                }
        }
    }
}
