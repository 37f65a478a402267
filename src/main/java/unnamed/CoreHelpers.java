/*
 * Static entry points into Intrinsics.areEqual and the kotlinx.coroutines launch and withContext
 * builders, under the name the callers use. launch takes the Kotlin default mask: bit 1 means
 * EmptyCoroutineContext, bit 2 CoroutineStart.DEFAULT. The dialogs (confirm, input, message) are
 * the app's own (AppWidgets); composer and flags are handed on unchanged.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;
import androidx.compose.runtime.Composer;

/**
 * Thin static wrappers that forward to Kotlin intrinsics, kotlinx.coroutines builders and the
 * app's dialog composables; each method passes its arguments straight on and returns what the
 * callee returns, holding no state.
 */
public final class CoreHelpers {
    private CoreHelpers() {
    }

    /**
     * Null-aware equality: two nulls are equal, otherwise the result is a.equals(b).
     */
    public static boolean areEqual(Object a, Object b) {
        return Intrinsics.areEqual(a, b);
    }

    public static Job launch(CoroutineScope scope, CoroutineContext context, CoroutineStart start,
            Function2<? super CoroutineScope, ? super Continuation<? super Unit>, ? extends Object> block, int defaults) {
        // Each defaults bit replaces one argument whatever was passed: defaults 3 launches with
        // EmptyCoroutineContext and CoroutineStart.DEFAULT, 1 drops the given context but keeps
        // start, 0 uses both as given.
        return BuildersKt.launch(scope, (defaults & 1) != 0 ? EmptyCoroutineContext.INSTANCE : context,
                (defaults & 2) != 0 ? CoroutineStart.DEFAULT : start, block);
    }

    public static <T> Object withContext(CoroutineContext context,
            Function2<? super CoroutineScope, ? super Continuation<? super T>, ? extends Object> block,
            Continuation<? super T> continuation) {
        // May return the COROUTINE_SUSPENDED marker instead of a value, so a caller driving its
        // own continuation must check for it before using the result.
        return BuildersKt.withContext(context, block, continuation);
    }

    /**
     * The changed flags belong to the caller's composition and go on unchanged, so the dialog's
     * skipping follows the caller's.
     */
    public static void ConfirmDialog(String title, String body, String confirmLabel, Function0 onDismiss,
            Function0 onConfirm, Composer composer, int changed) {
        AppWidgets.AppConfirmDialog(title, body, confirmLabel, onDismiss, onConfirm, composer, changed);
    }

    public static void InputDialog(String title, String label, String confirmLabel, String initial, Function0 onDismiss,
            Function1 onSubmit, Composer composer, int changed) {
        AppWidgets.AppInputDialog(title, label, confirmLabel, initial, onDismiss, onSubmit, composer, changed);
    }

    public static void MessageDialog(String title, String message, Function0 onDismiss, Composer composer, int changed) {
        AppWidgets.AppMessageDialog(title, message, onDismiss, composer, changed);
    }
}
