/*
 * Static entry points into kotlin.Result's internal representation (createFailure,
 * throwOnFailure) and Compose's TextUnit constructors, under the names the callers use.
 */
package unnamed;

import androidx.compose.ui.unit.TextUnitKt;

import kotlin.ResultKt;

public final class ResultKt2 {
    private ResultKt2() {
    }

    public static Object createFailure(Throwable exception) {
        return ResultKt.createFailure(exception);
    }

    public static Object failure(Throwable exception) {
        return ResultKt.createFailure(exception);
    }

    public static void throwOnFailure(Object result) {
        ResultKt.throwOnFailure(result);
    }

    public static long sp(int value) {
        return TextUnitKt.getSp(value);
    }

    // TextUnit(value, type), with the type given as its packed TextUnitType.
    public static long textUnit(float value, long type) {
        return TextUnitKt.pack(type, value);
    }

    /** Logs an error that was caught and is otherwise ignored. */
    public static void logError(Throwable error) {
        android.util.Log.w("MailCtrl", "Ignored error", error);
    }
}
