/*
 * Compose foundation's default mutate priority, under the name the callers use.
 */
package unnamed;

import androidx.compose.foundation.MutatePriority;

public final class DragPriority {
    private DragPriority() {
    }

    public static final MutatePriority Default = MutatePriority.Default;
}
