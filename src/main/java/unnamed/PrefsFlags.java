/*
 * Holds shared state flows and decides whether an override replaces a caller's default.
 */
package unnamed;

import android.content.SharedPreferences;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

public abstract class PrefsFlags {
    public static SharedPreferences prefs;
    public static final MutableState trueFlow = SnapshotStateKt.mutableStateOf(Boolean.TRUE, SnapshotStateKt.structuralEqualityPolicy());
    public static final MutableState falseFlow = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
    public static final MutableState overrideFlow = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
    public static final MutableState secondFlow = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
    public static final MutableState thirdFlow = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());

    /**
     * Returns override.a only when isEnabled is true and overrideFlow holds a non-null value.
     * Otherwise it returns fallback; for example, with overrideFlow still null, resolveOverride(5)
     * returns 5.
     */
    public static long resolveOverride(long fallback) {
        long result;
        if (isEnabled()) {
            rx.Box override = (rx.Box) overrideFlow.getValue();
            result = override != null ? override.a : fallback;
        } else {
            result = fallback;
        }
        return result;
    }

    public static boolean isEnabled() {
        // trueFlow starts as Boolean.TRUE, so this returns true until that flow's value changes.
        return ((Boolean) trueFlow.getValue()).booleanValue();
    }

    public static boolean isDisabled() {
        return ((Boolean) falseFlow.getValue()).booleanValue();
    }
}
