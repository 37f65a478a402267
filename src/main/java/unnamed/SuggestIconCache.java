/*
 * Static entry point into Compose runtime's updateChangedFlags (the changed-flags fix-up a
 * restarted composable applies), under the names the callers use.
 */
package unnamed;

import androidx.compose.ui.graphics.vector.ImageVector;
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

    /** The suggest-recipients row's icon (Outlined.PersonSearch), built on first use. */
    public static ImageVector icon;
}
