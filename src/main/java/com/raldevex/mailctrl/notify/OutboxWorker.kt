/*
 * Processes one queued outbox item as a WorkManager job. It loads the item named by the "id" input
 * and hands its raw body to the mail repository for the item's account, then records the outcome
 * on the item. Only after that append succeeds does it send the draft. Every path returns success
 * except a network-rooted failure before RETRY_LIMIT is reached, which returns retry. Cancellation
 * is rethrown, and store writes are wrapped in runCatching so a failed write never changes the
 * result.
 */
package com.raldevex.mailctrl.notify

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import com.raldevex.mailctrl.R
import com.raldevex.mailctrl.data.accounts.Account
import java.net.ConnectException
import java.net.NoRouteToHostException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException
import javax.mail.MessagingException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.withContext
import unnamed.ExceptionText
import unnamed.LockedStoreException
import com.raldevex.mailctrl.data.accounts.find
import unnamed.errorLater
import unnamed.accountEmail
import unnamed.isLocked
import unnamed.loadOutboxItem
import unnamed.reportError
import unnamed.sendDraft
import unnamed.storeRawMessage
import unnamed.syncManager
import unnamed.updateOutboxItem

class OutboxWorker(context: Context, params: WorkerParameters) : CoroutineWorker(context, params) {

	override suspend fun doWork(): Result {
		// A job without an id has nothing to process and ends as success, so it is never retried.
		val id = inputData.getString("id") ?: return Result.success()
		val app = ExceptionText.container(applicationContext)

		//  Load the enqueued item (metadata + raw body) first.
		//  Item gone: done.
		//  Cancellation is rethrown; any other failure counts as a missing item.
		val loaded = try {
			val store = app.messageFileStore()
			withContext(Dispatchers.IO) {
				store.loadOutboxItem(id)
			}
		}
		catch (e: CancellationException) {
			throw e
		}
		catch (e: Throwable) {
			null
		}
		if (loaded == null) {
			return Result.success()  // no retry
		}
		val item = loaded.item
		val body = loaded.bytes
		val accountEmail = item.accountEmail

		//	An error is already recorded: store it and finish.
		item.errorLater?.let {
			runCatching {
				val store = app.messageFileStore()
				withContext(Dispatchers.IO) {
					store.updateOutboxItem(id, false, it)
				}
			}
			return Result.success()  // no retry
		}

		// Looked up before the try so the cancellation handler and the error report further down
		// can test it.
		val account: Account? = app.accountStore.find(accountEmail)
		var failure: String? = null
		var appended = false
		var transient = false

		try {
			//	Without an account there is no server: fail the attempt.
			if (account == null) {
				failure = applicationContext.getString(R.string.error_no_account)
			}
			//	Mail body is gone: surface an error.
			else if (body == null) {
				failure = applicationContext.getString(R.string.later_unreadable)
			}
			//	The store is locked.
			else if (app.isLocked()) {
				failure = applicationContext.getString(R.string.later_locked)
			}
			else {
				//  APPEND the raw message.
				app.mailRepository().storeRawMessage(accountEmail, body)
				appended = true
			}
		}
		catch (cancelled: CancellationException) {
			//	Cancelled: record the reason, even while cancelled, then rethrow.
			//	Body retrieved and account existed, so interrupted.
			val reason = if (body == null || account == null) {
				item.errorLater
			} else {
				applicationContext.getString(R.string.later_interrupted)
			}
			withContext(NonCancellable) {
				app.messageFileStore().updateOutboxItem(id, false, reason)
			}
			throw cancelled
		}
		catch (e: LockedStoreException) {
			//  The store locked during the attempt.
			failure = applicationContext.getString(R.string.later_locked)
		}
		catch (t: Throwable) {
			//	Transient network failure (searched up to 12 causes deep): retry later.
			var cause: Throwable? = t
			var depth = 0
			var network = false
			// Example: a MessagingException whose nextException is a ConnectException is matched
			// at depth 1, while a network cause more than 12 links down is not reached and the
			// error counts as permanent.
			while (cause != null && depth < 12) {
				if (cause is UnknownHostException || cause is ConnectException || cause is NoRouteToHostException) {
					network = true
					break
				}
				// For a MessagingException, nextException is followed first, with cause used only
				// when it is null.
				cause = if (cause is MessagingException) cause.nextException ?: cause.cause else cause.cause
				depth++
			}
			// runAttemptCount starts at 0, so with RETRY_LIMIT 5 attempts 0 to 4 can return retry
			// and a sixth network failure records the described error.
			if (network && runAttemptCount < RETRY_LIMIT) {
				transient = true
			}
			else {
				failure = ExceptionText.describe(t)
			}
		}

		//	Transient network loss: keep the preserved reason and retry.
		val errorLater = if (transient) item.errorLater else failure
		runCatching {
			val store = app.messageFileStore()
			withContext(Dispatchers.IO) {
				store.updateOutboxItem(id, appended, errorLater)
			}
		}

		//  APPEND not done: report the failure.
		if (!appended) {
			// Transient failures leave failure null and are not reported, and without an account
			// there is nothing to report against.
			if (failure != null && account != null) {
				app.syncManager.reportError(account, item.draft.subject, failure)
			}
			return if (transient) Result.retry() else Result.success()
		}

		//  APPEND succeeded -> deliver now
		runCatching {
			app.sendDraft(item.draft)
		}
		return if (transient) Result.retry() else Result.success()
	}

	companion object {
		//	Attempts after which a network failure is no longer retried
		const val RETRY_LIMIT = 5
	}
}
