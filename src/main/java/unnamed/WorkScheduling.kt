/*
 * The app's WorkManager and service scheduling: an outbox item's send job (unique per item, at
 * its send time), the periodic new-mail check that follows the notification settings, and the
 * IMAP IDLE service. The check worker and the IDLE service are named by class name, because they
 * belong to the notification part of the app that is built on top of the core.
 */
package unnamed

import android.content.Context
import android.content.Intent
import androidx.work.Data
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.ExistingWorkPolicy
import androidx.work.ListenableWorker
import androidx.work.OneTimeWorkRequest
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import com.raldevex.mailctrl.notify.OutboxWorker
import java.util.concurrent.TimeUnit

private const val CHECK_WORKER = "com.raldevex.mailctrl.notify.CheckWorker"
private const val IDLE_SERVICE = "com.raldevex.mailctrl.notify.IdleService"

private fun workerClass(name: String): Class<out ListenableWorker> =
    Class.forName(name).asSubclass(ListenableWorker::class.java)

/** (Re)schedules the send job of outbox item id for sendAt; a time already past sends at once. */
fun scheduleOutboxSend(context: Context, id: String, sendAt: Long) {
    val delay = (sendAt - System.currentTimeMillis()).coerceAtLeast(0L)
    val request = OneTimeWorkRequest.Builder(OutboxWorker::class.java)
        .setInitialDelay(delay, TimeUnit.MILLISECONDS)
        .setInputData(Data.Builder().putString("id", id).build())
        .build()
    WorkManager.getInstance(context).enqueueUniqueWork("mailctrl-outbox-$id", ExistingWorkPolicy.REPLACE, request)
}

/**
 * Keeps the periodic new-mail check in step with the settings: with notifications on and an
 * interval set it runs every notifyIntervalMinutes (WorkManager's minimum is 15), otherwise it is
 * cancelled.
 */
fun scheduleMailCheck(context: Context, settings: AccountSettings) {
    val workManager = WorkManager.getInstance(context)
    if (!settings.notificationsEnabled || settings.notifyIntervalMinutes <= 0) {
        workManager.cancelUniqueWork("mailctrl-check")
        return
    }
    val minutes = settings.notifyIntervalMinutes.toLong().coerceAtLeast(15L)
    val request = PeriodicWorkRequest.Builder(workerClass(CHECK_WORKER), minutes, TimeUnit.MINUTES).build()
    workManager.enqueueUniquePeriodicWork("mailctrl-check", ExistingPeriodicWorkPolicy.UPDATE, request)
}

/** Starts the IMAP IDLE service when instant mail is on (with notifications), else stops it. */
fun updateIdleService(context: Context, settings: AccountSettings) {
    val intent = Intent().setClassName(context, IDLE_SERVICE)
    if (settings.notificationsEnabled && settings.idleEnabled) {
        context.startForegroundService(intent)
    } else {
        context.stopService(intent)
    }
}
