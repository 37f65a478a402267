/*
 * Compose's shared zero corner size.
 */
package unnamed;

import androidx.compose.foundation.shape.CornerSize;
import androidx.compose.foundation.shape.CornerSizeKt;

public final class CornerExtents {
    private CornerExtents() {
    }

    public static final CornerSize ZERO = CornerSizeKt.getZeroCornerSize();
}
