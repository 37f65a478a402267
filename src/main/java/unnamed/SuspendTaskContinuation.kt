/*
 * Runs one of fifteen coroutine bodies inside a single continuation class, with caseId choosing
 * the body. A caller invokes d. It calls q to build a fresh instance that carries the captured
 * values, and for many cases the receiver in first, then starts that instance by calling s. On the
 * first call each body in s runs its setup, saves what it needs later into the first to fifth
 * fields, sets started and makes one suspending call. If that call returns COROUTINE_SUSPENDED,
 * the body returns it and is re-entered through s with the result, this time taking the resumed
 * branch. The fields are shared state between the first call and the resumed call of s, and what
 * each one holds differs by case.
 */
package unnamed

import android.content.BroadcastReceiver
import android.content.Context
import android.graphics.Matrix
import android.view.inputmethod.CursorAnchorInfo
import androidx.work.impl.WorkDatabase_Impl
import com.raldevex.mailctrl.R
import com.raldevex.mailctrl.data.cache.CacheRepository
import com.raldevex.mailctrl.mail.Address
import java.util.Base64
import java.util.Locale
import java.util.concurrent.Executor
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Intrinsics
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.sync.Mutex
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ProduceStateScope
import androidx.compose.runtime.snapshotFlow

/**
 * Several suspend blocks merged into one class; [caseId] selects the block that runs.
 */
class SuspendTaskContinuation : wh3, u01 {
    /**
     * Picks the branch in d, q and s. Values 0 to 13 have their own branches. Any other value
     * falls to the last branch of q and s, and q rebuilds such an instance as case 14.
     */
    val caseId: Byte
    /**
     * Holds either the receiver that q assigns or the first captured value. Several bodies
     * overwrite it just before suspending so the resumed call can read a local back.
     */
    var first: Any? = null
    /**
     * Either a captured value or a slot that a body fills before suspending, such as the producer
     * in case 5 or the saved parsed header in case 10.
     */
    var second: Any? = null
    /**
     * A captured value in most cases. Case 10 stores the normalized sender email here before
     * suspending.
     */
    var third: Any? = null
    /**
     * fourth and fifth are assigned only in constructors, so they always hold captured values and
     * never hold resume state.
     */
    val fourth: Any?
    val fifth: Any?
    // Set once the block has suspended; case 9 keeps a captured flag here instead.
    var started = false

    /**
     * Stores five captured values in first through fifth. q uses this constructor for cases 2, 3,
     * 6 and 8, which copy first instead of replacing it with the receiver.
     */
    constructor(
        arg1: Any?,
        arg2: Any?,
        arg3: Any?,
        arg4: Any?,
        arg5: Any?,
        completion: Continuation<Any?>?,
        caseId: Byte
    ) : super(2, completion) {
        this.caseId = caseId
        first = arg1
        second = arg2
        third = arg3
        fourth = arg4
        fifth = arg5
    }

    /**
     * Puts the four values into second through fifth and leaves first null, so q can assign the
     * receiver right after construction.
     */
    constructor(
        arg1: Any?,
        arg2: Any?,
        arg3: Any?,
        arg4: Any?,
        completion: Continuation<Any?>?,
        caseId: Byte
    ) : super(2, completion) {
        this.caseId = caseId
        second = arg1
        third = arg2
        fourth = arg3
        fifth = arg4
    }

    /**
     * Fills only third through fifth. first and second stay null until the receiver is assigned or
     * a body saves values into them across a suspension.
     */
    constructor(
        arg1: Any?,
        arg2: Any?,
        arg3: Any?,
        completion: Continuation<Any?>?,
        caseId: Byte
    ) : super(2, completion) {
        this.caseId = caseId
        third = arg1
        fourth = arg2
        fifth = arg3
    }

    /**
     * Case 9 constructor. started takes the enabled flag here instead of suspension state, and q
     * passes the current started back in, so each copy keeps the flag.
     */
    constructor(enabled: Boolean, arg1: MutableState<Any?>, arg2: MutableState<Any?>, arg3: Context, arg4: CoroutineScope, arg5: MailSyncManager, completion: Continuation<Any?>?) : super(2, completion) {
        caseId = 9
        started = enabled
        first = arg1
        second = arg2
        third = arg3
        fourth = arg4
        fifth = arg5
    }

    /**
     * Case 10 keeps the message and crypto module in fourth and fifth. q then sets first to the
     * receiver, which the body reads as a scope.
     */
    constructor(message: CachedMessage, crypto: CryptoModule, completion: Continuation<Any?>?) : super(2, completion) {
        caseId = 10
        fourth = message
        fifth = crypto
    }

    /**
     * Case 12 keeps the lifecycle, scope and action in third through fifth, which are the fields
     * runWhileStarted reads.
     */
    constructor(lifecycle: dn1, scope: CoroutineScope, action: e7, completion: Continuation<Any?>?) : super(2, completion) {
        caseId = 12
        third = lifecycle
        fourth = scope
        fifth = action
    }

    /**
     * Builds a new continuation through q and starts it with s(Unit). Case 0 returns
     * COROUTINE_SUSPENDED whatever s returned, and case 9 returns Unit. Every other case returns
     * s's own result, which is COROUTINE_SUSPENDED when the body suspended.
     */
    override fun d(receiver: Any?, completion: Any?): Any? {
        return when (caseId) {
            0.toByte() -> {
                (q(completion as Continuation<Any?>, receiver) as SuspendTaskContinuation).s(Unit)
                s60.COROUTINE_SUSPENDED
            }

            9.toByte() -> {
                (q(completion as Continuation<Any?>, receiver) as SuspendTaskContinuation).s(Unit)
                Unit
            }

            else -> (q(completion as Continuation<Any?>, receiver) as SuspendTaskContinuation).s(Unit)
        }
    }

    /**
     * Copies the captured fields into a new instance with the same case and the given completion,
     * and started starts false except in case 9. Cases 0, 4, 5, 7, 10, 11, 13 and 14 overwrite
     * first with the receiver, so any earlier first is dropped. Cases 1 and 12 do not carry first
     * or second over at all.
     */
    override fun q(completion: Continuation<Any?>?, receiver: Any?): Continuation<Any?> {
        return when (caseId) {
            0.toByte() -> {
                val c = SuspendTaskContinuation(second, third, fourth, fifth, completion, 0)
                c.first = receiver
                c
            }

            1.toByte() -> {
                // Case 1 carries only third through fifth, so first and second begin null and are
                // filled only while the body runs.
                SuspendTaskContinuation(third, fourth, fifth, completion, 1)
            }

            2.toByte() -> {
                SuspendTaskContinuation(first, second, third, fourth, fifth, completion, 2)
            }

            3.toByte() -> {
                SuspendTaskContinuation(first, second, third, fourth, fifth, completion, 3)
            }

            4.toByte() -> {
                val c = SuspendTaskContinuation(second, third, fourth, fifth, completion, 4)
                c.first = receiver
                c
            }

            5.toByte() -> {
                val c = SuspendTaskContinuation(third, fourth, fifth, completion, 5)
                c.first = receiver
                c
            }

            6.toByte() -> {
                SuspendTaskContinuation(first, second, third, fourth, fifth, completion, 6)
            }

            7.toByte() -> {
                val c = SuspendTaskContinuation(second, third, fourth, fifth, completion, 7)
                c.first = receiver
                c
            }

            8.toByte() -> {
                SuspendTaskContinuation(first, second, third, fourth, fifth, completion, 8)
            }

            // Passes started along so the captured enabled flag survives the copy.
            9.toByte() -> {
                SuspendTaskContinuation(
                    started,
                    first as MutableState<Any?>,
                    second as MutableState<Any?>,
                    third as Context,
                    fourth as CoroutineScope,
                    fifth as MailSyncManager,
                    completion
                )
            }

            10.toByte() -> {
                val c = SuspendTaskContinuation(fourth as CachedMessage, fifth as CryptoModule, completion)
                c.first = receiver
                c
            }

            11.toByte() -> {
                val c = SuspendTaskContinuation(third, fourth, fifth, completion, 11)
                c.first = receiver
                c
            }

            12.toByte() -> {
                SuspendTaskContinuation(third as dn1, fourth as CoroutineScope, fifth as e7, completion)
            }

            13.toByte() -> {
                val c = SuspendTaskContinuation(second, third, fourth, fifth, completion, 13)
                c.first = receiver
                c
            }

            else -> {
                val c = SuspendTaskContinuation(third, fourth, fifth, completion, 14)
                c.first = receiver
                c
            }
        }
    }

    /**
     * Runs or resumes the body for caseId. With started false, the setup branch runs. After a body
     * has suspended, the next call carries the suspension result, sees started true and continues
     * after the suspending call using the values the body saved in the fields.
     */
    override fun s(result: Any?): Any? {
        return when (caseId) {
            0.toByte() -> {
                // fourth is the session whose c field points at the new input session while it is
                // active. second is the source whose p serves as the view.
                val session = fourth as pa
                val source = second as eb
                val suspended = s60.COROUTINE_SUSPENDED
                val resumed = started
                val failure: Throwable = if (resumed) {
                    if (!resumed) {
                        q.n("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    try {
                        zc2.L(result)
                        throw dz()
                    } catch (e: Throwable) {
                        e
                    }
                } else {
                    zc2.L(result)
                    // Assembles the input session around source.p and the j91 looked up for it
                    // through jm1.a.h. The session also gets an anchor controller that holds a
                    // callback built from fifth, a cursor anchor builder and a Matrix.
                    val scope = first as CoroutineScope
                    val inputService = jm1.a.h(source.p) as j91
                    val view = source.p
                    val callback = na(fifth as gm1)
                    val inputSession = mm1()
                    inputSession.a = view
                    inputSession.b = inputService
                    inputSession.c = da1(13)
                    inputSession.d = da1(14)
                    inputSession.h = cn3("", bo3.b, 4)
                    inputSession.i = x61.g
                    inputSession.j = ArrayList()
                    val initializer = bb(27)
                    initializer.q = inputSession
                    inputSession.k = dv.F(cm1.NONE, initializer)
                    val anchorController = hm1()
                    anchorController.a = callback
                    anchorController.b = inputService
                    anchorController.c = Any()
                    anchorController.o = CursorAnchorInfo.Builder()
                    anchorController.p = rv1.b()
                    anchorController.q = Matrix()
                    inputSession.m = anchorController
                    // Launches a separate coroutine in the receiver scope with the session and
                    // service, before the session is published in session.c.
                    xb1.V0(scope, null, null, e7(session, inputService, null, 1), 3)
                    // third is optional. When present, it receives the input session before the
                    // session is stored.
                    val listener = third as m5?
                    if (listener != null) {
                        listener.h(inputSession)
                    }
                    session.c = inputSession
                    try {
                        started = true
                        // COROUTINE_SUSPENDED is returned after source.a whatever source.a
                        // returned. A throwable from source.a becomes the failure handled below.
                        source.a(inputSession, this)
                        return suspended
                    } catch (e: Throwable) {
                        e
                    }
                }
                // Both the resumed path, which always throws dz after zc2.L, and a throw from
                // source.a end here. session.c is cleared before the throwable is rethrown, so
                // this case never ends with a normal value.
                session.c = null
                throw failure
            }

            1.toByte() -> {
                // fifth is the broadcast's pending result. Every path that completes, whether by
                // applying, failing to load or failing to apply, calls finish on it once, and the
                // suspending return does not.
                val pendingResult = fifth as BroadcastReceiver.PendingResult
                val suspended = s60.COROUTINE_SUSPENDED
                val resumed = started
                lateinit var context: Context
                val loaded: Any?
                if (resumed) {
                    if (!resumed) {
                        q.n("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    context = second as Context
                    loaded = try {
                        zc2.L(result)
                        result
                    } catch (e: Throwable) {
                        pendingResult.finish()
                        return Unit
                    }
                } else {
                    zc2.L(result)
                    loaded = try {
                        // The applier and context are saved into first and second before the
                        // suspending call, and the resumed branch reads context back from second.
                        val applier = SettingsApplier.INSTANCE
                        context = third as Context
                        val store = (fourth as MailSyncManager).settingsStore
                        first = applier
                        second = context
                        started = true
                        // Passes the store's settings to ww.x. A value that is not
                        // COROUTINE_SUSPENDED is used right away as the loaded settings.
                        val value = ww.x(store.settings as u73, this)
                        if (value === suspended) {
                            return suspended
                        }
                        value
                    } catch (e: Throwable) {
                        pendingResult.finish()
                        return Unit
                    }
                }
                // A failure while applying is swallowed, so the pending result below is still
                // finished.
                try {
                    SettingsApplier.applyTo(context, loaded as AppSettings)
                } catch (e: Throwable) {
                    // Ignored; the broadcast is finished either way.
                }
                pendingResult.finish()
                Unit
            }

            2.toByte() -> {
                // first holds the state that ew.B receives at the end. ew.B runs both after
                // success and after a caught failure, before that failure is rethrown.
                val state = first as lm1
                val suspended = s60.COROUTINE_SUSPENDED
                val resumed = started
                val failure: Throwable? = if (resumed) {
                    if (!resumed) {
                        q.n("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    try {
                        zc2.L(result)
                        null
                    } catch (e: Throwable) {
                        e
                    }
                } else {
                    zc2.L(result)
                    try {
                        // Wraps second in an i10 producer, turns it into a flow with snapshotFlow and
                        // collects it with an mu collector that holds the state, text state, text
                        // field and options.
                        val value = second as MutableState<Any?>
                        val producer = i10(2)
                        producer.q = value
                        val flow = snapshotFlow(producer)
                        val textState = third as hn3
                        val textField = fourth as um3
                        val options = fifth as x61
                        val collector = mu(1)
                        collector.q_2 = state
                        collector.X = textState
                        collector.Y = textField
                        collector.Z = options
                        started = true
                        // If collection suspends, the resumed call catches any failure from zc2.L
                        // and then continues to ew.B just as the direct path does.
                        if (flow.a(collector, this) === suspended) {
                            return suspended
                        }
                        null
                    } catch (e: Throwable) {
                        e
                    }
                }
                ew.B(state)
                if (failure != null) {
                    throw failure
                }
                Unit
            }

            3.toByte() -> {
                val unit = Unit
                val suspended = s60.COROUTINE_SUSPENDED
                val resumed = started
                if (resumed) {
                    if (!resumed) {
                        q.n("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    zc2.L(result)
                } else {
                    zc2.L(result)
                    val requester = first as eq
                    val value = second as cn3
                    val layout = (third as lm1).a
                    val textLayout = (fourth as sn3).a
                    val mapping = fifth as x82
                    started = true
                    // Maps an offset taken from value.b through fifth's r into an offset within
                    // the laid-out text.
                    val offset = mapping.r(bo3.f(value.b))
                    // Chooses the rectangle to request. Inside the text it uses textLayout.b at
                    // the offset. At or past the end of non-empty text it uses offset − 1, so
                    // length 5 with offset 5 reads index 4. For offset 0 on empty text it builds a
                    // 1-wide rectangle at the origin.
                    val rect: tt2 = if (offset < textLayout.a.a.q.length) {
                        textLayout.b(offset)
                    } else if (offset != 0) {
                        textLayout.b(offset - 1)
                    } else {
                        // Only the low 32 bits of the packed tl3.a result are used, converted to a
                        // float height.
                        val height = (tl3.a(layout.b, layout.d, layout.e) and 0xffffffffL).toInt().toFloat()
                        tt2(0.0f, 0.0f, 1.0f, height)
                    }
                    val outcome = requester.a(rect, this)
                    // The body suspends only when requester.a returns COROUTINE_SUSPENDED. Any
                    // other outcome finishes with Unit.
                    if ((if (outcome !== suspended) unit else outcome) === suspended) {
                        return suspended
                    }
                }
                unit
            }

            4.toByte() -> {
                val database = second as WorkDatabase_Impl
                val unit = Unit
                val suspended = s60.COROUTINE_SUSPENDED
                val resumed = started
                if (resumed) {
                    if (!resumed) {
                        q.n("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    zc2.L(result)
                } else {
                    zc2.L(result)
                    val scope = first as CoroutineScope
                    // signals receives one Unit before anything else runs, so an element is
                    // waiting when the launched query coroutine first reads it.
                    val signals = p34.d(-1, 6, null)
                    val tables = fourth as Array<String>
                    val observer = s04()
                    observer.q = signals
                    observer.p = tables
                    signals.t(unit)
                    // If the receiver scope's context has an entry for oq3.p, the body calls dx1.b
                    // and returns null before launching anything.
                    if (scope.f().n(oq3.p) != null) {
                        dx1.b()
                        return null
                    }
                    // The query dispatcher is cached in the database's map under
                    // "QueryDispatcher". The first call builds it from database.b and stores it,
                    // and later calls reuse it. A null executor is reported through
                    // Intrinsics.throwUninitializedPropertyAccessException and ends in a
                    // NullPointerException.
                    val extras = database.j
                    var dispatcher = extras.get("QueryDispatcher")
                    if (dispatcher == null) {
                        val executor: Executor? = database.b
                        if (executor == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("internalQueryExecutor")
                            throw NullPointerException()
                        }
                        dispatcher = lv.H(executor)
                        extras.put("QueryDispatcher", dispatcher)
                    }
                    val queryDispatcher = dispatcher as k60
                    val results = p34.d(0, 7, null)
                    val query = fifth as z04
                    // Launches x60 on that dispatcher with the database, observer, signals, query
                    // and results. cv.A then passes results to the collector in third and may
                    // suspend.
                    xb1.V0(scope, queryDispatcher, null, x60(database, observer, signals, query, results, null), 2)
                    val collector = third as rv0
                    started = true
                    val outcome = cv.A(collector, results, true, this)
                    if ((if (outcome !== suspended) unit else outcome) === suspended) {
                        return suspended
                    }
                }
                unit
            }

            5.toByte() -> {
                val suspended = s60.COROUTINE_SUSPENDED
                val resumed = started
                val producer: ProduceStateScope<Any?>
                val entries: Any?
                if (resumed) {
                    if (!resumed) {
                        q.n("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    // On resume the producer is read from second, because the setup branch cleared
                    // first and moved the producer into second before suspending.
                    producer = second as ProduceStateScope<Any?>
                    zc2.L(result)
                    entries = result
                } else {
                    producer = first as ProduceStateScope<Any?>
                    zc2.L(result)
                    val cache: CacheRepository = (third as MailSyncManager).cacheRepository()
                    val key = fourth as String
                    first = null
                    second = producer
                    started = true
                    // Asks the cache for the entries under the key in fourth. A
                    // COROUTINE_SUSPENDED reply defers the scan below to the resumed call.
                    entries = cache.entriesFor(key, this)
                    if (entries === suspended) {
                        return suspended
                    }
                }
                // Scans for the first KeyEntry whose id equals fifth. The producer receives that
                // entry, or null when none matches or the list is empty.
                val wanted = fifth as String
                var theEntry: Any? = null
                for (entry in entries as Iterable<*>) {
                    if ((entry as KeyEntry).id == wanted) {
                        theEntry = entry
                        break
                    }
                }
                producer.value = theEntry
                Unit
            }

            6.toByte() -> {
                val ids = second as List<*>
                val errors = third as nd3
                val suspended = s60.COROUTINE_SUSPENDED
                val resumed = started
                val outcome: Any?
                if (resumed) {
                    if (!resumed) {
                        q.n("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    zc2.L(result)
                    outcome = result
                } else {
                    zc2.L(result)
                    val service = (first as MailSyncManager).mailService()
                    started = true
                    // cv.t runs r0 over the ids with the mail service. Its result is read below as
                    // a map from id to Throwable.
                    outcome = cv.t(r0(ids, service, null, 24), this)
                    if (outcome === suspended) {
                        return suspended
                    }
                }
                val failures = outcome as Map<*, *>
                // Applies px.H0 to the error list with a g41 predicate holding the current ids,
                // before new e3 entries are added, one for each failure.
                val predicate = g41(2)
                predicate.q = ids
                px.H0(errors, predicate, true)
                for (entry in failures.entries) {
                    val key = entry.key as String
                    val value = entry.value as Throwable
                    errors.add(e3(key, value))
                }
                // Ids missing from the failure map count as succeeded and are set to true in
                // fourth. For example, ids [a, b, c] with failures {b} add one e3 for b and mark a
                // and c.
                val succeeded = ArrayList<Any?>()
                for (id in ids) {
                    if (!failures.containsKey(id as String)) {
                        succeeded.add(id)
                    }
                }
                val selected = fourth as pd3
                for (id in succeeded) {
                    selected.put(id as String, true)
                }
                (fifth as MutableState<Any?>).value = false
                Unit
            }

            7.toByte() -> {
                val suspended = s60.COROUTINE_SUSPENDED
                val resumed = started
                if (resumed) {
                    if (!resumed) {
                        q.n("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    try {
                        zc2.L(result)
                    } catch (e: Throwable) {
                        zc2.l(e)
                    }
                } else {
                    zc2.L(result)
                    val service = second as MailService
                    val name = third as String
                    val value = fourth as String
                    val selection = fifth as Selection
                    try {
                        val client = service.client
                        val items = selection.items
                        first = null
                        started = true
                        // Submits name, value and the selection's items through the service
                        // client. A throwable from the call, or from the resumed result, is passed
                        // to zc2.l and the body then returns Unit.
                        if (client.submit(name, value, items, this) === suspended) {
                            return suspended
                        }
                    } catch (e: Throwable) {
                        zc2.l(e)
                    }
                }
                Unit
            }

            8.toByte() -> {
                val onDismiss = fifth as nw1
                val snackbarHost = first as cc3
                val suspended = s60.COROUTINE_SUSPENDED
                val resumed = started
                if (resumed) {
                    if (!resumed) {
                        q.n("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                } else {
                    zc2.L(result)
                    // Before showing anything, calls a() on the entry currently held in
                    // snackbarHost.b, if there is one.
                    val current = snackbarHost.b.value as zb3?
                    if (current != null) {
                        current.a()
                    }
                }
                // These flags decide whether onDismiss in fifth runs. It runs after any result
                // other than ActionPerformed and after an exception raised before the undo action
                // ran. It does not run once the undo action in fourth has been invoked.
                var undoPerformed = false
                var dismissed = false
                try {
                    val outcome: Any? = if (resumed) {
                        zc2.L(result)
                        result
                    } else {
                        val message = second as String
                        // Shows the message from second with the undo label for a short duration.
                        // The result is then compared with ActionPerformed.
                        val actionLabel = (third as Context).getString(R.string.undo)
                        val duration = vb3.Short
                        started = true
                        val visuals = ac3()
                        visuals.a = message
                        visuals.b = actionLabel
                        visuals.c = duration
                        val shown = snackbarHost.a(visuals, this)
                        if (shown === suspended) {
                            return suspended
                        }
                        shown
                    }
                    if ((outcome as jc3) == jc3.ActionPerformed) {
                        undoPerformed = true
                        (fourth as f71).a()
                    } else {
                        dismissed = true
                    }
                } catch (e: Throwable) {
                    if (!undoPerformed) {
                        onDismiss.a()
                    }
                    throw e
                }
                if (dismissed) {
                    onDismiss.a()
                }
                Unit
            }

            9.toByte() -> {
                zc2.L(result)
                val pending = first as MutableState<Any?>
                // Reacts at most once per true value, because pending is reset to false before
                // launching. Nothing happens when the captured started flag is false, and the
                // launch is skipped when the settings in second are disabled.
                if ((pending.value as Boolean) && started) {
                    pending.value = false
                    if (!((second as MutableState<Any?>).value as AppSettings).disabled) {
                        SyncLauncher.launch(third as Context, fourth as CoroutineScope, fifth as MailSyncManager)
                    }
                }
                Unit
            }

            10.toByte() -> {
                val message = fourth as CachedMessage
                val keyring = (fifth as CryptoModule).keyring
                // first is the receiver that q assigned. It is written back into first before
                // suspending.
                val scope = first as CoroutineScope
                val suspended = s60.COROUTINE_SUSPENDED
                val resumed = started
                val header: s04
                val email: String
                if (!resumed) {
                    zc2.L(result)
                    // Every rejection in this setup branch returns null: a missing header, a
                    // header that fails to parse, or a sender that is missing or does not match.
                    val raw = message.autocryptHeader ?: return null
                    // Autocrypt header: ';'-separated name=value attributes.
                    val iterator = raw.replace("\r", "").replace("\n", "").split(';').iterator()
                    var addr: String? = null
                    var keyData: String? = null
                    var parsed: s04? = null
                    parse@ while (true) {
                        if (iterator.hasNext()) {
                            val attribute = iterator.next() as String
                            // Attributes with no '=' or with '=' at index 0, which gives an empty
                            // name, are skipped.
                            var separator = ig3.h0(attribute, '=', 0, 6)
                            if (separator <= 0) {
                                continue@parse
                            }
                            val name = attribute.substring(0, separator).trim().toString().lowercase(Locale.ROOT)
                            separator++
                            val value = attribute.substring(separator).trim().toString()
                            when (name) {
                                "addr" -> {
                                    // addr is lowercased after trim is applied with '<', '>' and
                                    // ' '.
                                    addr = value.trim('<', '>', ' ').lowercase(Locale.ROOT)
                                    continue@parse
                                }

                                "keydata" -> {
                                    keyData = value
                                    continue@parse
                                }

                                "prefer-encrypt" -> {
                                    value.equals("mutual", true)
                                    continue@parse
                                }
                            }
                            // Unknown attributes are only allowed when they start with '_'.
                            if (name.startsWith("_")) {
                                continue@parse
                            }
                        } else if (addr != null) {
                            // An addr without '@' is treated as missing, which leads to rejection
                            // below.
                            if (!addr.contains('@')) {
                                addr = null
                            }
                            if (addr != null && keyData != null) {
                                val decoded: Any? = try {
                                    val decoder = Base64.getDecoder()
                                    val builder = StringBuilder()
                                    for (ch in keyData) {
                                        // Characters for which zu.N is true are dropped from
                                        // keydata before Base64 decoding.
                                        if (!zu.N(ch)) {
                                            builder.append(ch)
                                        }
                                    }
                                    decoder.decode(builder.toString())
                                } catch (e: Throwable) {
                                    zc2.l(e)
                                }
                                // A decode result of type sv2 counts as no bytes, so the header is
                                // rejected.
                                val bytes = (if (decoded is sv2) null else decoded) as ByteArray?
                                // Key data must be present and at most 2 MiB.
                                if (bytes != null && bytes.size != 0 && bytes.size <= 2097152) {
                                    parsed = s04()
                                    parsed.p = addr
                                    parsed.q = bytes
                                    break@parse
                                }
                            }
                        }
                        // Reached in three situations: an unknown attribute without the '_'
                        // prefix, the end of the list with no addr, or an addr or keydata that was
                        // unusable. In every one the header is rejected.
                        parsed = null
                        break@parse
                    }
                    val checked = parsed ?: return null
                    val from: Address = message.envelope.from ?: return null
                    val fromEmail = from.email ?: return null
                    email = fromEmail.trim().toString().lowercase(Locale.ROOT)
                    // The header's addr must equal the sender email after trimming and
                    // lowercasing, so a sender written in mixed case still matches a lowercase
                    // addr.
                    if ((checked.p as String) != email) {
                        return null
                    }
                    first = scope
                    second = checked
                    third = email
                    started = true
                    // Scope, parsed header and email are saved in first through third so the
                    // resumed call can continue after keyring.load.
                    if (keyring.load(this) === suspended) {
                        return suspended
                    }
                    header = checked
                } else {
                    if (!resumed) {
                        q.n("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    email = third as String
                    header = second as s04
                    zc2.L(result)
                }
                val loaded: Any? = try {
                    // Reads key rings from the header bytes and takes the public key of the ring
                    // kx.R0 returns. A throwable goes to zc2.l, and an sv2 result is treated as no
                    // key.
                    val ring = kx.R0(PgpKeys.readKeyRings(header.q as ByteArray)) as me2?
                    if (ring != null) {
                        PgpKeys.publicKeyOf(ring)
                    } else {
                        null
                    }
                } catch (e: Throwable) {
                    zc2.l(e)
                }
                val publicKey = (if (loaded is sv2) null else loaded) as xe2?
                if (publicKey != null) {
                    val info = PgpKeys.infoOf(publicKey)
                    // An AutocryptResult is returned only when the key lists the sender's email
                    // and the keyring has no key with that id. Every other outcome ends in null.
                    if (info.emails().contains(email) && keyring.find(info.id) == null) {
                        val normalized = email.trim().toString().lowercase(Locale.ROOT)
                        val stored = keyring.keys.value as Iterable<*>
                        val matching = ArrayList<Any?>()
                        for (item in stored) {
                            if ((item as StoredKey).info.emails().contains(normalized)) {
                                matching.add(item)
                            }
                        }
                        // addressKnown is true when some stored key already lists the same
                        // normalized email, even though this key id is new.
                        val addressKnown = !matching.isEmpty()
                        val imported = AutocryptResult()
                        imported.keyInfo = info
                        imported.publicKey = publicKey
                        imported.addressKnown = addressKnown
                        return imported
                    }
                }
                null
            }

            11.toByte() -> {
                val suspended = s60.COROUTINE_SUSPENDED
                val resumed = started

                // Undoes the setup. It calls d() on the unregister handle, clears recomposer.d
                // under its lock if it still holds this job, then replaces nt2.z's value with
                // current.c(token), retrying until nothing changes or state.h accepts the swap.
                fun release(unregister: n5, job: dd1) {
                    unregister.d()
                    val recomposer = third as nt2
                    synchronized(recomposer.c) {
                        if (recomposer.d === job) {
                            recomposer.d = null
                        }
                        if (recomposer.y() != null) {
                            f20.a("called outside of runRecomposeAndApplyChanges")
                        }
                    }
                    val token = (third as nt2).y
                    do {
                        val state = nt2.z
                        val current = state.value as aj2
                        val updated = current.c(token)
                    } while (current !== updated && !state.h(current, updated))
                }

                if (!resumed) {
                    zc2.L(result)
                    // The job from the receiver scope's context is stored as recomposer.d under
                    // recomposer.c. The body fails first if the recomposer has a stored error, if
                    // its state orders at or below ShuttingDown, or if it already has a job.
                    val job = tw.E((first as CoroutineScope).f())
                    val recomposer = third as nt2
                    synchronized(recomposer.c) {
                        val error = recomposer.e
                        if (error != null) {
                            throw error
                        }
                        if ((recomposer.u.value as lt2).compareTo(lt2.ShuttingDown) <= 0) {
                            throw IllegalStateException("Recomposer shut down")
                        }
                        if (recomposer.d != null) {
                            throw IllegalStateException("Recomposer already running")
                        }
                        recomposer.d = job
                        if (recomposer.y() != null) {
                            f20.a("called outside of runRecomposeAndApplyChanges")
                        }
                    }
                    val observer = hn2(1)
                    observer.q_2 = third as nt2
                    bd3.b(bd3.a)
                    // Adds the observer to bd3.h under bd3.c, and wraps the observer in n5 so
                    // release can undo the registration through d().
                    synchronized(bd3.c) {
                        bd3.h = kx.c1(bd3.h, observer)
                    }
                    val unregister = n5(5)
                    unregister.q = observer
                    // Applies current.b(token) to nt2.z with the same retry loop that release uses
                    // with c.
                    val token = (third as nt2).y
                    do {
                        val state = nt2.z
                        val current = state.value as aj2
                        val updated = current.b(token)
                    } while (current !== updated && !state.h(current, updated))
                    val outcome: Any? = try {
                        val target = third as nt2
                        // The composer list is read under the recomposer lock. Then every ht2
                        // entry in each composer's U0.X that has a non-null owner gets
                        // owner.s(holder, null).
                        val composers = synchronized(target.c) {
                            target.D()
                        }
                        val size = composers.size
                        for (index in 0 until size) {
                            for (entry in (composers.get(index) as o20).U0.X) {
                                val holder = if (entry is ht2) entry else null
                                if (holder != null) {
                                    val owner = holder.a
                                    if (owner != null) {
                                        owner.s(holder, null)
                                    }
                                }
                            }
                        }
                        // job and unregister are saved into first and second before cv.t, so the
                        // resumed branch can release them. release runs once on every completing
                        // or failing path.
                        val task = nj2(fourth as mt2, fifth as tc, null, 3)
                        first = job
                        second = unregister
                        started = true
                        cv.t(task, this)
                    } catch (e: Throwable) {
                        release(unregister, job)
                        throw e
                    }
                    if (outcome === suspended) {
                        return suspended
                    }
                    release(unregister, job)
                } else {
                    if (!resumed) {
                        q.n("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    val unregister = second as n5
                    val job = first as dd1
                    try {
                        zc2.L(result)
                    } catch (e: Throwable) {
                        release(unregister, job)
                        throw e
                    }
                    release(unregister, job)
                }
                Unit
            }

            12.toByte() -> {
                runWhileStarted(result)
            }

            13.toByte() -> {
                val suspended = s60.COROUTINE_SUSPENDED
                val resumed = started
                if (resumed) {
                    if (!resumed) {
                        q.n("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    zc2.L(result)
                } else {
                    zc2.L(result)
                    val scope = first as CoroutineScope
                    val gestures = second as ym2
                    // Builds a jl0 handler from the receiver scope and third through fifth, then
                    // passes the gestures in second and the handler to zu.l, which may suspend.
                    val handler = jl0(scope, third as im3, fourth as oc0, fifth as qo2, null)
                    started = true
                    if (zu.l(gestures, handler, this) === suspended) {
                        return suspended
                    }
                }
                Unit
            }

            else -> {
                // fourth's f and j turn the latest change's a into a delta. fifth holds the latest
                // change in p, and third is the tracker whose f channel supplies further changes.
                val converter = fourth as g13
                val latest = fifth as zt2
                val tracker = third as nq3
                val suspended = s60.COROUTINE_SUSPENDED
                val resumed = started
                var next: Any?
                var target: zt2
                val scope: e13
                if (resumed) {
                    if (!resumed) {
                        q.n("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    target = second as zt2
                    scope = first as e13
                    zc2.L(result)
                    next = result
                } else {
                    zc2.L(result)
                    scope = first as e13
                    val delta = converter.j(converter.f((latest.p as lq3).a))
                    val state = tracker.a
                    state.h(state.f(scope.a(1, state.i(state.e(delta)))))
                    // Ends the body as soon as the latest change has its c flag set, before
                    // waiting for more.
                    if ((latest.p as lq3).c) {
                        return Unit
                    }
                    val channel = tracker.f
                    first = scope
                    second = latest
                    started = true
                    // Scope and latest are saved before waiting on tracker.f through cv.t and su,
                    // so the resumed call can read them back from first and second.
                    next = cv.t(su(channel, null, 1), this)
                    if (next === suspended) {
                        return suspended
                    }
                    target = latest
                }
                // Each pass stores the received value in target.p and feeds the latest change's
                // position into the two velocity trackers, high 32 bits to q_2 and low 32 bits to
                // X, at the change's time. It then merges one extra pending change from nq3.e if
                // there is one, and applies the delta again.
                while (true) {
                    target.p = next
                    val change = latest.p as lq3
                    val velocity = tracker.e
                    val time = change.b
                    val position = change.a
                    (velocity.q_2 as nw3).a(Float.fromBits((position shr 32).toInt()), time)
                    (velocity.X as nw3).a(Float.fromBits((position and 0xffffffffL).toInt()), time)
                    val pending = nq3.e(tracker.f)
                    if (pending != null) {
                        val pendingVelocity = tracker.e
                        val pendingTime = pending.b
                        val pendingPosition = pending.a
                        (pendingVelocity.q_2 as nw3).a(Float.fromBits((pendingPosition shr 32).toInt()), pendingTime)
                        (pendingVelocity.X as nw3).a(Float.fromBits((pendingPosition and 0xffffffffL).toInt()), pendingTime)
                        latest.p = (latest.p as lq3).a(pending)
                    }
                    val delta = converter.j(converter.f((latest.p as lq3).a))
                    val state = tracker.a
                    state.h(state.f(scope.a(1, state.i(state.e(delta)))))
                    if ((latest.p as lq3).c) {
                        return Unit
                    }
                    val channel = tracker.f
                    first = scope
                    second = latest
                    started = true
                    // A receive that suspends breaks out and returns COROUTINE_SUSPENDED. A value
                    // that is already available continues the loop without suspending.
                    next = cv.t(su(channel, null, 1), this)
                    if (next === suspended) {
                        break
                    }
                    target = latest
                }
                suspended
            }
        }
    }

    /**
     * Registers an ON_START/ON_STOP observer on the lifecycle and suspends until it resumes
     * this coroutine; the observer and its job are released afterwards.
     */
    private fun runWhileStarted(result: Any?): Any? {
        // third is the lifecycle. Its DESTROYED state and its a and f calls control registration
        // and removal of the observer.
        val lifecycle = third as dn1
        val suspended = s60.COROUTINE_SUSPENDED
        val resumed = started
        val unit = Unit

        // Calls a(null) on the job held in jobRef, if there is one, and removes the registered
        // observer from the lifecycle, if one was stored.
        fun release(jobRef: zt2, observerRef: zt2) {
            val job = jobRef.p as dd1?
            if (job != null) {
                job.a(null)
            }
            val registered = observerRef.p as zm1?
            if (registered != null) {
                lifecycle.f(registered)
            }
        }

        val jobRef: zt2
        val observerRef: zt2
        if (!resumed) {
            zc2.L(result)
            // A lifecycle that is already DESTROYED finishes at once without registering anything.
            if (lifecycle.c == um1.DESTROYED) {
                return unit
            }
            jobRef = zt2()
            observerRef = zt2()
            val outcome: Any? = try {
                val scope = fourth as CoroutineScope
                val action = fifth as e7
                // The two holders are saved in first and second before registration so the resumed
                // call can release them.
                first = jobRef
                second = observerRef
                started = true
                // Wraps this continuation in a qt and calls v() on it. The observer receives the
                // start and stop events, jobRef, scope, the continuation, a lock and the action.
                // The value of continuation.t() becomes the outcome.
                val continuation = qt(1, cv.V(this))
                continuation.v()
                val startEvent = tm1.ON_START
                val stopEvent = tm1.ON_STOP
                val lock = Mutex()
                val observer = bv2()
                observer.p = startEvent
                observer.q = jobRef
                observer.X = scope
                observer.Y = stopEvent
                observer.Z = continuation
                observer.U0 = lock
                observer.V0 = action
                // observerRef is filled before lifecycle.a, so a throw during registration still
                // lets release remove the observer.
                observerRef.p = observer
                lifecycle.a(observer)
                continuation.t()
            } catch (e: Throwable) {
                release(jobRef, observerRef)
                throw e
            }
            if (outcome === suspended) {
                return suspended
            }
        } else {
            if (!resumed) {
                q.n("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            observerRef = second as zt2
            jobRef = first as zt2
            try {
                zc2.L(result)
            } catch (e: Throwable) {
                release(jobRef, observerRef)
                throw e
            }
        }
        // Reached after an outcome that did not suspend, or on a normal resume. release runs here
        // and in both catch blocks, so it runs on every exit except the suspending return.
        release(jobRef, observerRef)
        return unit
    }
}
