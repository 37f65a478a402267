/*
 * Runs a background mail check: unless the sync manager reports it is disabled, it shows a
 * notification built from the first settings value, optionally pauses, then syncs all accounts.
 * Every outcome except cancellation ends in success, so this worker never asks WorkManager to
 * retry.
 */
package com.raldevex.mailctrl.notify

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import java.util.concurrent.CancellationException
import unnamed.AccountSync
import unnamed.Flows
import unnamed.Notifier
import unnamed.firstValue
import unnamed.syncManager

class CheckWorker(context: Context, parameters: WorkerParameters) : CoroutineWorker(context, parameters) {

    override suspend fun doWork(): Result {
        val appContext = applicationContext
        val syncManager = appContext.syncManager()

        return try {
            if (syncManager.isDisabled()) {
                Result.success()
            } else {
                // Notification failures must not stop the sync below
                runCatching {
                    val settings = syncManager.settings.flow.firstValue()
                    Notifier.show(
                        context = appContext,
                        settings = settings,
                    )
                }
                // A missing "push" key reads as false, so the pause only happens for work enqueued
                // with push set to true.
                val push = inputData.getBoolean("push", false)
                if (push) {
                    Flows.pause(2_000)
                }
                AccountSync.syncAccounts(syncManager)
                Result.success()
            }
        } catch (e: CancellationException) {
            // Cancellation is rethrown so the coroutine stops instead of being reported as
            // success.
            throw e
        } catch (_: Throwable) {
            Result.success()
        }
    }

    companion object
}
