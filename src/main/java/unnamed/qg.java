/*
 * Process-wide app-lock state: a says whether the app is locked (the lock screen observes it), d
 * is the container's teardown that runs when the app locks, and c lets the next trip to another
 * app's screen (a file picker, the permission dialog, system settings) pass without locking.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

import kotlin.jvm.functions.Function0;

public final class qg {
    private qg() {
    }

    public static final MutableState a = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
    public static volatile Function0 d;
    /** The unlock prompt being shown over the app, or null when none is. */
    public static final MutableState c = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
    private static volatile boolean externalPass;

    /** Whether the app is unlocked (not marked locked). */
    public static boolean d() {
        return !Boolean.TRUE.equals(a.getValue());
    }

    /** The app is about to show another app's screen; do not lock when it goes to the background. */
    public static void c() {
        externalPass = true;
    }

    /** Whether a pass from c was pending; it is used up. */
    public static boolean consumePass() {
        boolean pass = externalPass;
        externalPass = false;
        return pass;
    }

    /** Locks the app: marks it locked and runs the teardown. */
    public static void lock() {
        a.setValue(Boolean.TRUE);
        Function0 teardown = d;
        if (teardown != null) {
            teardown.invoke();
        }
    }
}
