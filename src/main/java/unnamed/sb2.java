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

    public static CompletableJob a() {
        return SupervisorKt.SupervisorJob(null);
    }
}
