/*
 * Static entry points into Kotlin collection functions under short names: a0 listOf(vararg).
 */
package unnamed;

import java.util.List;

import kotlin.collections.ArraysKt;

public final class lv {
    private lv() {
    }

    /** The notification permission state (granted, and the helper that asks for it), remembered. */
    public static m72 m0(androidx.compose.runtime.Composer composer) {
        return NotifyParts.rememberNotificationPermission(composer, 0);
    }

    public static <T> List<T> a0(T[] elements) {
        return ArraysKt.asList(elements);
    }
}
