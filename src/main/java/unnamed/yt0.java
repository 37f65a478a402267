/*
 * Compose's default DrawStyle, Fill, under a short name.
 */
package unnamed;

import androidx.compose.ui.graphics.drawscope.DrawStyle;
import androidx.compose.ui.graphics.drawscope.Fill;

public final class yt0 {
    private yt0() {
    }

    public static final DrawStyle a = Fill.INSTANCE;
}
