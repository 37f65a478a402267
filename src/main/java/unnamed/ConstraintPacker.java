/*
 * Static entry points into Compose's Constraints factory (packed minWidth, maxWidth, minHeight,
 * maxHeight), under the names the callers use.
 */
package unnamed;

import androidx.compose.ui.unit.ConstraintsKt;

public final class ConstraintPacker {
    private ConstraintPacker() {
    }

    public static long pack(int minWidth, int maxWidth, int minHeight, int maxHeight) {
        return ConstraintsKt.Constraints(minWidth, maxWidth, minHeight, maxHeight);
    }

    public static long packRange(int minWidth, int maxWidth, int minHeight, int maxHeight) {
        return ConstraintsKt.Constraints(minWidth, maxWidth, minHeight, maxHeight);
    }
}
