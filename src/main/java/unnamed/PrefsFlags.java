/*
 * Holds shared state flows and decides whether an override replaces a caller's default.
 */
package unnamed;

import android.content.SharedPreferences;

public abstract class PrefsFlags {
    public static SharedPreferences prefs;
    public static final ug2 trueFlow = p73.B(Boolean.TRUE);
    public static final ug2 falseFlow = p73.B(Boolean.FALSE);
    public static final ug2 overrideFlow = p73.B(null);
    public static final ug2 secondFlow = p73.B(null);
    public static final ug2 thirdFlow = p73.B(null);

    /**
     * Returns override.a only when isEnabled is true and overrideFlow holds a non-null value.
     * Otherwise it returns fallback; for example, with overrideFlow still null, resolveOverride(5)
     * returns 5.
     */
    public static long resolveOverride(long fallback) {
        long result;
        if (isEnabled()) {
            rx override = (rx) overrideFlow.getValue();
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
