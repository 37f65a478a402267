/*
 * kotlinx.coroutines' NO_VALUE marker of shared flows (no initial value to reset the replay cache
 * to).
 */
package unnamed;

import kotlinx.coroutines.flow.SharedFlowKt;

public final class Symbols {
    private Symbols() {
    }

    public static final Object NO_VALUE = SharedFlowKt.NO_VALUE;
}
