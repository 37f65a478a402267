/*
 * Kotlin's unsynchronized lazy mode, under the short name the callers use.
 */
package unnamed;

import kotlin.LazyThreadSafetyMode;

public final class cm1 {
    private cm1() {
    }

    public static final LazyThreadSafetyMode NONE = LazyThreadSafetyMode.NONE;
}
