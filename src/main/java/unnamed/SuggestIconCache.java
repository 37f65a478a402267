/*
 * Static entry point into Compose runtime's updateChangedFlags (the changed-flags fix-up a
 * restarted composable applies), under the names the callers use.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class SuggestIconCache {
    private SuggestIconCache() {
    }

    public static int updateFlags(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }

    public static int updateChangedFlags(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }
}
