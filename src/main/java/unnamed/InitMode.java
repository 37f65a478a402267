/*
 * Kotlin's LazyThreadSafetyMode constants, under the name the callers use.
 */
package unnamed;

import kotlin.LazyThreadSafetyMode;

public final class InitMode {
    private InitMode() {
    }

    public static final LazyThreadSafetyMode PUBLICATION = LazyThreadSafetyMode.PUBLICATION;
}
