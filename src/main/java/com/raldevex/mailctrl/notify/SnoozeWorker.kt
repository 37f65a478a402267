/*
 * Runs the snooze check as a WorkManager job. Cancellation propagates to WorkManager, and any
 * other outcome counts as success.
 */
package com.raldevex.mailctrl.notify

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import java.util.concurrent.CancellationException
import unnamed.ExceptionText

class SnoozeWorker(context: Context, params: WorkerParameters) : CoroutineWorker(context, params) {

	override suspend fun doWork(): Result {
		val app = ExceptionText.container(applicationContext)
		try {
			app.runSnoozeCheck()
		}
		catch (e: CancellationException) {
			throw e
		}
		catch (e: Throwable) {
			//	Other failures are ignored.
		}
		// Because this job always reports success, WorkManager never retries a failed check.
		return Result.success()
	}
}
