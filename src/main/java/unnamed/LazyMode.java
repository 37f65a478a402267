/*
 * Kotlin's LazyThreadSafetyMode constants, under the name the callers use.
 */
package unnamed;

import kotlin.LazyThreadSafetyMode;

public final class LazyMode {
    private LazyMode() {
    }

    public static final LazyThreadSafetyMode PUBLICATION = LazyThreadSafetyMode.PUBLICATION;
}
