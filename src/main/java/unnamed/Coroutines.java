/*
 * Static entry points into library functions, under the name the callers use: equality,
 * withContext and launch (launch$default's mask: bit 1 keeps the default context, bit 2 the
 * default start), and the app's state flow for an initial value; also two app rows (a row with a
 * point in time, a suggested address) and launchTask, which runs a job on the app's scope.
 */
package unnamed;

import kotlinx.coroutines.ThreadContextElementKt;
import kotlinx.coroutines.ThreadContextElement;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlin.jvm.functions.Function0;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

public final class Coroutines {
    private Coroutines() {
    }

    public static boolean areEqual(Object a, Object b) {
        return Intrinsics.areEqual(a, b);
    }

    public static <T> Object withContext(CoroutineContext context, Function2<? super CoroutineScope, ? super Continuation<? super T>, ?> block, Continuation<? super T> continuation) {
        return BuildersKt.withContext(context, block, continuation);
    }

    public static Job launch(CoroutineScope scope, CoroutineContext context, CoroutineStart start, Function2<? super CoroutineScope, ? super Continuation<? super kotlin.Unit>, ?> block, int mask) {
        return BuildersKt.launch(scope,
                (mask & 1) != 0 || context == null ? EmptyCoroutineContext.INSTANCE : context,
                (mask & 2) != 0 || start == null ? CoroutineStart.DEFAULT : start,
                block);
    }

    /** A new state flow (the app's MutableStateFlowImpl) holding initial. */
    public static MutableStateFlowImpl createState(Object initial) {
        return new MutableStateFlowImpl(initial);
    }

    /** A new state flow holding the spec's first value; a state flow always compares by equals. */
    public static MutableStateFlowImpl createState(StateSpec spec) {
        return new MutableStateFlowImpl(spec.initial);
    }

    public static boolean equal(Object a, Object b) {
        return Intrinsics.areEqual(a, b);
    }

    /** True when a and b are the same object (Kotlin's ===, e.g. against a sentinel). */
    public static boolean identical(Object a, Object b) {
        return a == b;
    }

    /**
     * A row with a title and a point in time (AppWidgets.AppTimedRow); composer and flags are
     * handed on unchanged.
     */
    public static void actionRow(long timestamp, boolean showTime, String title, boolean enabled, Function0 onClick,
            androidx.compose.runtime.Composer composer, int changed, int defaults) {
        AppWidgets.AppTimedRow(timestamp, showTime, title, enabled, onClick, composer, changed, defaults);
    }

    /**
     * A suggested address of a recipient field (AppWidgets.AppAddressRow); composer and flags are
     * handed on unchanged.
     */
    public static void addressRow(RecipientModel recipient, com.raldevex.mailctrl.mail.Address address, Function0 onOpen,
            Function0 onClose, kotlin.jvm.functions.Function1 onSelect, androidx.compose.runtime.Composer composer,
            int changed) {
        AppWidgets.AppAddressRow(recipient, address, onOpen, onClose, onSelect, composer, changed);
    }

    /** Launches a job on the app's scope (MailSyncManager.scope). */
    public static kotlinx.coroutines.Job launchTask(MailSyncManager manager, kotlin.jvm.functions.Function2 job) {
        return kotlinx.coroutines.BuildersKt.launch(manager.scope, EmptyCoroutineContext.INSTANCE,
                kotlinx.coroutines.CoroutineStart.DEFAULT, job);
    }

    /** One BlaMka G mixing step of Argon2 on four words of the block. */
    public static void mix(long[] v, int a, int b, int c, int d) {
        v[a] = v[a] + v[b] + 2 * (v[a] & 0xFFFFFFFFL) * (v[b] & 0xFFFFFFFFL);
        v[d] = Long.rotateRight(v[d] ^ v[a], 32);
        v[c] = v[c] + v[d] + 2 * (v[c] & 0xFFFFFFFFL) * (v[d] & 0xFFFFFFFFL);
        v[b] = Long.rotateRight(v[b] ^ v[c], 24);
        v[a] = v[a] + v[b] + 2 * (v[a] & 0xFFFFFFFFL) * (v[b] & 0xFFFFFFFFL);
        v[d] = Long.rotateRight(v[d] ^ v[a], 16);
        v[c] = v[c] + v[d] + 2 * (v[c] & 0xFFFFFFFFL) * (v[d] & 0xFFFFFFFFL);
        v[b] = Long.rotateRight(v[b] ^ v[c], 63);
    }

    /** coroutineScope(block) for a hand-written state machine: the value or COROUTINE_SUSPENDED. */
    public static Object coroutineScope(Function2 block, Continuation continuation) {
        return CoroutineScopeKt.coroutineScope(block, continuation);
    }

    /** A context element that carries the thread-local's current value into other threads. */
    public static <T> ThreadContextElement<T> capture(ThreadLocal<T> threadLocal) {
        return ThreadContextElementKt.asContextElement(threadLocal, threadLocal.get());
    }

    /**
     * kotlinx runBlocking: runs block in a new coroutine on context and blocks the calling thread
     * until it finishes; an interrupt while waiting ends the wait as a cancellation.
     */
    public static Object runBlocking(kotlin.coroutines.CoroutineContext context, kotlin.jvm.functions.Function2 block) {
        try {
            return kotlinx.coroutines.BuildersKt.runBlocking(context, block);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            java.util.concurrent.CancellationException cancel = new java.util.concurrent.CancellationException("Interrupted while blocking");
            cancel.initCause(e);
            throw cancel;
        }
    }

    /** Kotlin's == on two values (Intrinsics.areEqual). */
    public static boolean equalValues(Object a, Object b) {
        return Intrinsics.areEqual(a, b);
    }

    /** Kotlin == of two nullable values. */
    public static boolean equalsNullable(Object a, Object b) {
        return Intrinsics.areEqual(a, b);
    }

    /** Kotlin's compareValues of two longs (Intrinsics.compare). */
    public static int compareLongs(long a, long b) {
        return kotlin.jvm.internal.Intrinsics.compare(a, b);
    }

    /** Kotlin's compareValues of two ints (Intrinsics.compare). */
    public static int compareInts(int a, int b) {
        return kotlin.jvm.internal.Intrinsics.compare(a, b);
    }

    /** Kotlin's Intrinsics.sanitizeStackTrace: drops the frames of the named class from the top. */
    public static Throwable sanitizeStackTrace(Throwable throwable, String className) {
        StackTraceElement[] trace = throwable.getStackTrace();
        int last = -1;
        for (int i = 0; i < trace.length; i++) {
            if (className.equals(trace[i].getClassName())) {
                last = i;
            }
        }
        throwable.setStackTrace(java.util.Arrays.copyOfRange(trace, last + 1, trace.length));
        return throwable;
    }
}
