/*
 * Places a popup: from the anchor's bounds, the window size, the layout direction and the
 * popup's size (sizes packed as two ints), the popup's packed position.
 */
package unnamed;

import androidx.compose.ui.unit.LayoutDirection;

public interface PositionResolver {
    long resolveOffset(LayoutSize anchorBounds, long windowSize, LayoutDirection layoutDirection, long contentSize);
}
