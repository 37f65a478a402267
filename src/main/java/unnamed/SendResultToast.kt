/*
 * Runs one of ten small coroutine bodies for a MailSyncManager, picked by a mode byte. Mode 0
 * shows a toast about a sent message. Each other mode starts one suspending call on the manager,
 * one of its tasks or its local store. A caller invokes d with a scope, or with a String in mode
 * 1, and a completion; d asks q for a fresh instance with the same mode and runs that copy's s
 * with unit. When a suspended call resumes, s is re-entered on that same copy, and resultValue
 * tells the first entry apart from the resume. Only mode 1 does more work after its call returns.
 */
package unnamed

import android.widget.Toast
import com.raldevex.mailctrl.R
import com.raldevex.mailctrl.data.local.LocalMailStore
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

/** Several coroutine bodies of [MailSyncManager] in one class; [mode] selects the body that runs. */
class SendResultToast : wh3, u01 {
    /**
     * Fixed at construction. Any value above 8 takes the else branches in d and s.
     */
    val mode: Byte
    /**
     * The manager every body works on; q passes it unchanged to each copy.
     */
    val viewModel: MailSyncManager

    /** In mode 0 whether a copy was kept; in the other modes whether the body has already started. */
    var resultValue: Boolean = false

    /**
     * Mode 0 constructor. The flag chooses the toast text in s, so it must be set before s runs.
     */
    constructor(viewModel: MailSyncManager, completion: Continuation<Any?>?, resultValue: Boolean) : super(2, completion) {
        mode = 0
        this.viewModel = viewModel
        this.resultValue = resultValue
    }

    /**
     * Constructor for modes 1 and up. resultValue keeps its default false, so a new instance
     * always starts its body from the beginning.
     */
    constructor(viewModel: MailSyncManager, completion: Continuation<Any?>?, mode: Byte) : super(2, completion) {
        this.mode = mode
        this.viewModel = viewModel
    }

    /**
     * Every branch builds a fresh copy through q rather than running this instance, so the
     * progress flag of one run never leaks into another.
     */
    override fun d(value: Any?, completion: Any?): Any? {
        val unit = Unit
        when (mode.toInt()) {
            0 -> {
                val scope = value as CoroutineScope
                (q(completion as Continuation<Any?>, scope) as SendResultToast).s(unit)
                // Mode 0's body never returns the suspension marker, so unit is returned directly
                // in place of the body's result.
                return unit
            }
            1 -> {
                // Mode 1 receives a String instead of a scope. q ignores its value argument, so
                // the text never reaches the body.
                val text = value as String
                return (q(completion as Continuation<Any?>, text) as SendResultToast).s(unit)
            }
            2 -> {
                val scope = value as CoroutineScope
                return (q(completion as Continuation<Any?>, scope) as SendResultToast).s(unit)
            }
            3 -> {
                val scope = value as CoroutineScope
                return (q(completion as Continuation<Any?>, scope) as SendResultToast).s(unit)
            }
            4 -> {
                val scope = value as CoroutineScope
                return (q(completion as Continuation<Any?>, scope) as SendResultToast).s(unit)
            }
            5 -> {
                val scope = value as CoroutineScope
                return (q(completion as Continuation<Any?>, scope) as SendResultToast).s(unit)
            }
            6 -> {
                val scope = value as CoroutineScope
                return (q(completion as Continuation<Any?>, scope) as SendResultToast).s(unit)
            }
            7 -> {
                val scope = value as CoroutineScope
                return (q(completion as Continuation<Any?>, scope) as SendResultToast).s(unit)
            }
            8 -> {
                val scope = value as CoroutineScope
                return (q(completion as Continuation<Any?>, scope) as SendResultToast).s(unit)
            }
            else -> {
                val scope = value as CoroutineScope
                return (q(completion as Continuation<Any?>, scope) as SendResultToast).s(unit)
            }
        }
    }

    /**
     * Copies this coroutine for a new completion. The value argument is never read here.
     */
    override fun q(completion: Continuation<Any?>?, value: Any?): Continuation<Any?> {
        val manager = viewModel
        // Modes 1 to 8 keep their number in the copy. Any other value becomes 9; for example, 12
        // becomes 9, and 9 still runs the same else body in s, so behaviour is unchanged.
        when (mode.toInt()) {
            // Only mode 0 carries resultValue over, because in that mode it is data and not
            // progress.
            0 -> return SendResultToast(manager, completion, resultValue)
            1 -> return SendResultToast(manager, completion, 1.toByte())
            2 -> return SendResultToast(manager, completion, 2.toByte())
            3 -> return SendResultToast(manager, completion, 3.toByte())
            4 -> return SendResultToast(manager, completion, 4.toByte())
            5 -> return SendResultToast(manager, completion, 5.toByte())
            6 -> return SendResultToast(manager, completion, 6.toByte())
            7 -> return SendResultToast(manager, completion, 7.toByte())
            8 -> return SendResultToast(manager, completion, 8.toByte())
            else -> return SendResultToast(manager, completion, 9.toByte())
        }
    }

    /**
     * Every suspending mode has the same shape. On first entry resultValue is false, so the body
     * sets it to true and makes its call with this instance as continuation. If that call returns
     * the suspension marker, the marker is passed up. The later resume re-enters s, finds the flag
     * set and skips to the end.
     */
    override fun s(result: Any?): Any? {
        var unit: Any? = Unit
        val manager = viewModel
        when (mode.toInt()) {
            0 -> {
                zc2.L(result)
                // Shows R.string.sent when resultValue is true and R.string.sent_no_copy
                // otherwise. Duration 0 is Toast.LENGTH_SHORT.
                Toast.makeText(
                    manager.appContext,
                    Preconditions2.text(if (resultValue) R.string.sent else R.string.sent_no_copy),
                    0,
                ).show()
                return unit
            }
            1 -> {
                val suspended = s60.COROUTINE_SUSPENDED
                val started = resultValue
                if (started) {
                    if (!started) {
                        q.n("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    zc2.L(result)
                } else {
                    zc2.L(result)
                    // Set before sync is called, so a resume after suspension takes the other
                    // branch instead of calling sync a second time.
                    resultValue = true
                    // If sync suspends, SyncNotifier is not touched until the resume re-enters s.
                    if (manager.sync(this) === suspended) {
                        return suspended
                    }
                }
                // Reached both when sync finishes at once and after a resume, so the notifier is
                // updated once per completed run.
                SyncNotifier.update(null)
                return unit
            }
            2 -> {
                val suspended = s60.COROUTINE_SUSPENDED
                val started = resultValue
                if (started) {
                    if (started) {
                        zc2.L(result)
                    } else {
                        q.n("call to 'resume' before 'invoke' with coroutine")
                        unit = null
                    }
                } else {
                    zc2.L(result)
                    resultValue = true
                    if (manager.refresh(this) === suspended) {
                        // Only the marker is passed up. Any other value returned by refresh is
                        // dropped and unit is returned.
                        unit = suspended
                    }
                }
                return unit
            }
            3 -> {
                val suspended = s60.COROUTINE_SUSPENDED
                val started = resultValue
                if (started) {
                    if (started) {
                        zc2.L(result)
                    } else {
                        q.n("call to 'resume' before 'invoke' with coroutine")
                        unit = null
                    }
                } else {
                    zc2.L(result)
                    // Modes 3, 5 and 6 share this body: a fresh syncTask is executed with this
                    // instance as continuation.
                    val task = manager.syncTask()
                    resultValue = true
                    if (task.execute(this) === suspended) {
                        unit = suspended
                    }
                }
                return unit
            }
            4 -> {
                val suspended = s60.COROUTINE_SUSPENDED
                val started = resultValue
                if (started) {
                    if (started) {
                        zc2.L(result)
                    } else {
                        q.n("call to 'resume' before 'invoke' with coroutine")
                        unit = null
                    }
                } else {
                    zc2.L(result)
                    // Modes 4 and 8 and every mode above 8 share this body, which runs on
                    // refreshTask.
                    val task = manager.refreshTask()
                    resultValue = true
                    if (task.execute(this) === suspended) {
                        unit = suspended
                    }
                }
                return unit
            }
            5 -> {
                val suspended = s60.COROUTINE_SUSPENDED
                val started = resultValue
                if (started) {
                    if (started) {
                        zc2.L(result)
                    } else {
                        q.n("call to 'resume' before 'invoke' with coroutine")
                        unit = null
                    }
                } else {
                    zc2.L(result)
                    val task = manager.syncTask()
                    resultValue = true
                    if (task.execute(this) === suspended) {
                        unit = suspended
                    }
                }
                return unit
            }
            6 -> {
                val suspended = s60.COROUTINE_SUSPENDED
                val started = resultValue
                if (started) {
                    if (started) {
                        zc2.L(result)
                    } else {
                        q.n("call to 'resume' before 'invoke' with coroutine")
                        unit = null
                    }
                } else {
                    zc2.L(result)
                    val task = manager.syncTask()
                    resultValue = true
                    if (task.execute(this) === suspended) {
                        unit = suspended
                    }
                }
                return unit
            }
            7 -> {
                val suspended = s60.COROUTINE_SUSPENDED
                val started = resultValue
                if (started) {
                    if (started) {
                        zc2.L(result)
                    } else {
                        q.n("call to 'resume' before 'invoke' with coroutine")
                        unit = null
                    }
                } else {
                    zc2.L(result)
                    // If localStore.value is not a LocalMailStore, the cast throws before
                    // resultValue is set.
                    val store = manager.localStore.value as LocalMailStore
                    resultValue = true
                    val dispatcher: zf0 = Dispatchers.Default
                    // Runs the store operation on another dispatcher and waits for it.
                    val outcome = xb1.F1(Dispatchers.IO, LocalStoreOperation(store, null, 5.toByte()), this)
                    // A non-marker outcome is replaced by unit, so the store operation's own
                    // result is never returned.
                    if ((if (outcome !== suspended) unit else outcome) === suspended) {
                        unit = suspended
                    }
                }
                return unit
            }
            8 -> {
                val suspended = s60.COROUTINE_SUSPENDED
                val started = resultValue
                if (started) {
                    if (started) {
                        zc2.L(result)
                    } else {
                        q.n("call to 'resume' before 'invoke' with coroutine")
                        unit = null
                    }
                } else {
                    zc2.L(result)
                    val task = manager.refreshTask()
                    resultValue = true
                    if (task.execute(this) === suspended) {
                        unit = suspended
                    }
                }
                return unit
            }
            else -> {
                val suspended = s60.COROUTINE_SUSPENDED
                val started = resultValue
                if (started) {
                    if (started) {
                        zc2.L(result)
                    } else {
                        q.n("call to 'resume' before 'invoke' with coroutine")
                        unit = null
                    }
                } else {
                    zc2.L(result)
                    val task = manager.refreshTask()
                    resultValue = true
                    if (task.execute(this) === suspended) {
                        unit = suspended
                    }
                }
                return unit
            }
        }
    }
}
