/*
 * kotlinx.coroutines' default Delay implementation (DefaultDelay), under the name the callers use.
 */
package unnamed;

import kotlinx.coroutines.Delay;
import kotlinx.coroutines.DefaultExecutorKt;

public final class if0 {
    private if0() {
    }

    public static final Delay a = DefaultExecutorKt.getDefaultDelay();
}
