/*
 * Column layout of a three-column lazy grid: the horizontal arrangement of the columns and the
 * content padding (dp) on each side.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;

public final class GridColumns {
    public final Arrangement.Horizontal arrangement;
    public final float padding;

    public GridColumns(Arrangement.Horizontal arrangement, float padding) {
        this.arrangement = arrangement;
        this.padding = padding;
    }

    public float contentPadding() {
        return padding;
    }

    public void arrange(Density density, int totalSize, int[] sizes, LayoutDirection direction, int[] positions) {
        arrangement.arrange(density, totalSize, sizes, direction, positions);
    }
}
