/*
 * Compose's Constraints(minWidth, maxWidth, minHeight, maxHeight) factory returning the packed
 * value; bits set in mask select the defaults (0 for minimums, Constraints.Infinity for maximums).
 */
package unnamed;

import androidx.compose.ui.unit.ConstraintsKt;

public final class ConstraintsBuilder {
    private ConstraintsBuilder() {
    }

    public static long create(int minWidth, int maxWidth, int minHeight, int maxHeight, int mask) {
        return ConstraintsKt.Constraints(
                (mask & 1) != 0 ? 0 : minWidth,
                (mask & 2) != 0 ? Integer.MAX_VALUE : maxWidth,
                (mask & 4) != 0 ? 0 : minHeight,
                (mask & 8) != 0 ? Integer.MAX_VALUE : maxHeight);
    }
}
