/*
 * Applies a notification action to one message: it reads account, folder, uid and action from the
 * input data, looks the message up in the sync manager's cache, and passes a one-element list to
 * the folder operation that the action string selects. Missing input, a disabled sync manager and
 * thrown errors all end in success, so no retry is scheduled.
 */
package com.raldevex.mailctrl.notify

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import java.util.concurrent.CancellationException
import unnamed.MessageInfo
import unnamed.ResultStrings
import unnamed.syncManager

class NotificationActionWorker(
    context: Context,
    parameters: WorkerParameters,
) : CoroutineWorker(context, parameters) {

    override suspend fun doWork(): Result {
        val account = inputData.getString("account") ?: return Result.success()
        val folderId = inputData.getString("folder") ?: return Result.success()
        val uid = inputData.getLong("uid", -1L)
        // A missing uid defaults to -1, so this check rejects both an absent key and zero or
        // negative values; for example, uid 0 returns at once.
        if (uid <= 0L) return Result.success()

        val syncManager = applicationContext.syncManager()
        return try {
            if (syncManager.isDisabled()) {
                return Result.success()
            }

            val cache = syncManager.cache()
            // When the cache returns null, a placeholder with the same account, folder and uid is
            // built, so the action still targets those identifiers.
            val targetSyncValidity = cache.loadMessage(account, folderId, uid)
                ?: MessageInfo(account, folderId, uid, null, ResultStrings.Empty, "", 0L, false, false, false, false)
            // A null or unrecognised action does nothing and still succeeds.
            when (inputData.getString("action")) {
                "com.raldevex.mailctrl.MARK_READ" -> syncManager.folders().markRead(listOf(targetSyncValidity), true)
                "com.raldevex.mailctrl.DELETE" -> syncManager.folders().reconcileMessages(listOf(targetSyncValidity))
                else -> Unit
            }
            Result.success()
        } catch (e: CancellationException) {
            throw e
        } catch (_: Throwable) {
            Result.success()
        }
    }

    companion object
}
