/*
 * UnifiedPush for the app (PushReceiver, the notifications screen): PushRegistry keeps the
 * registration (token and id in the "unifiedpush" preferences, the last error, whether the
 * distributor is temporarily unavailable) and registers or unregisters with the distributor;
 * NotificationState queues a new-mail check now (after a push message, or from the screen);
 * PushStateTask is the follow-up work PushReceiver queues: store a new endpoint (kind 9), or turn
 * push off after a failed registration (1) or an unregistration (2); PushEvents runs such a task
 * for a receiver and then releases the broadcast.
 */
package unnamed

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.Log
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.OutOfQuotaPolicy
import androidx.work.WorkManager
import com.raldevex.mailctrl.notify.CheckWorker
import java.util.UUID
import kotlin.coroutines.Continuation
import kotlin.coroutines.cancellation.CancellationException
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

object PushRegistry {
    private const val PREFS = "unifiedpush"

    /** True while the distributor reports push as temporarily unavailable. */
    @JvmField
    val tempUnavailable = df3(false)

    /** Stores the registration the distributor confirmed (token and instance id). */
    @JvmStatic
    fun saveRegistration(context: Context, token: String, id: String?) {
        context.getSharedPreferences(PREFS, 0).edit().putString("token", token).putString("id", id).apply()
        UnifiedPushHelper.registeredState.value = true
    }

    /** Stores the reason the last registration failed, or removes it (null). */
    @JvmStatic
    fun saveError(context: Context, reason: String?) {
        val editor = context.getSharedPreferences(PREFS, 0).edit()
        if (reason == null) editor.remove("error") else editor.putString("error", reason)
        editor.apply()
    }

    /** The stored token, or null when the app is not registered. */
    @JvmStatic
    fun token(context: Context): String? = context.getSharedPreferences(PREFS, 0).getString("token", null)

    /**
     * Asks the distributor for a push endpoint under a new token (kept at once, so the
     * distributor's answer is accepted); false when no distributor is installed.
     */
    @JvmStatic
    fun register(context: Context): Boolean {
        if (!UnifiedPushHelper.hasDistributor(context)) return false
        val token = token(context) ?: UUID.randomUUID().toString()
        context.getSharedPreferences(PREFS, 0).edit().putString("token", token).remove("error").commit()
        val message = Intent("org.unifiedpush.android.distributor.REGISTER")
            .setPackage(UnifiedPushHelper.DISTRIBUTOR)
            .putExtra("token", token)
        UnifiedPushHelper.sendToDistributor(context, message)
        return true
    }

    /** Forgets the registration (token, id, error). */
    @JvmStatic
    fun clear(context: Context) {
        context.getSharedPreferences(PREFS, 0).edit().clear().commit()
        UnifiedPushHelper.registeredState.value = false
    }
}

object NotificationState {
    /**
     * Queues one new-mail check now. push marks a check a push message asked for (the worker
     * then waits a moment for the server to have the message). A check queued while one runs
     * follows it.
     */
    @JvmStatic
    fun setPushActive(context: Context, push: Boolean) {
        val request = OneTimeWorkRequest.Builder(CheckWorker::class.java)
            .setExpedited(OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST)
            .setInputData(Data.Builder().putBoolean("push", push).build())
            .build()
        WorkManager.getInstance(context).enqueueUniqueWork("mailctrl-check-now", ExistingWorkPolicy.APPEND_OR_REPLACE, request)
    }
}

/** Follow-up work of a push broadcast, run with the app component (see PushEvents). */
class PushStateTask private constructor(private val endpoint: String?, @JvmField val kind: Byte) : u01 {
    constructor(arity: Int, completion: Continuation<*>?, kind: Byte) : this(null, kind)

    constructor(endpoint: String, completion: Continuation<*>?, kind: Byte) : this(endpoint as String?, kind)

    override fun d(first: Any?, second: Any?): Any? {
        val component = first as AppComponent
        val block: suspend () -> Unit = { apply(component) }
        @Suppress("UNCHECKED_CAST")
        return block.startCoroutineUninterceptedOrReturn(second as Continuation<Unit>)
    }

    private suspend fun apply(component: AppComponent) {
        when (kind.toInt()) {
            9 -> component.settingsRepo.update { it.copy(pushEndpoint = endpoint ?: "") }
            else -> {
                if (kind.toInt() == 2) {
                    PushRegistry.clear(component.app)
                }
                component.settingsRepo.update { it.copy(pushEnabled = false, pushEndpoint = "") }
            }
        }
    }
}

object PushEvents {
    /** Runs block with the app component, then finishes the receiver's pending result. */
    @JvmStatic
    suspend fun process(block: Function2<Any?, Any?, Any?>, component: Any?, result: BroadcastReceiver.PendingResult) {
        try {
            @Suppress("UNCHECKED_CAST")
            (block as suspend (Any?) -> Any?).invoke(component)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            Log.w("MailCtrl", "Push follow-up failed", e)
        } finally {
            result.finish()
        }
    }
}
