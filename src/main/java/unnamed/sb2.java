/*
 * Static entry point into kotlinx.coroutines' SupervisorJob() (no parent), under the name the
 * callers use.
 */
package unnamed;

import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.SupervisorKt;

public final class sb2 {
    private sb2() {
    }

    /** rememberSaveable(inputs) { init() }. */
    public static Object W(Object[] inputs, kotlin.jvm.functions.Function0 init, androidx.compose.runtime.Composer composer, int changed) {
        return NotifyParts.rememberSaveableValue(inputs, init, composer, 0);
    }

    public static CompletableJob a() {
        return SupervisorKt.SupervisorJob(null);
    }
}
