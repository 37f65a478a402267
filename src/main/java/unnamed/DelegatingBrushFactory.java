/*
 * create ignores size, direction and density and wraps delegate in a new PathOutline on each call.
 */
package unnamed;

import androidx.compose.ui.graphics.Outline;
import androidx.compose.ui.graphics.Path;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;

public final class DelegatingBrushFactory implements LayoutFactory {
    public Path delegate;

    @Override
    public final Outline create(long size, LayoutDirection direction, Density density) {
        return new Outline.Generic(this.delegate);
    }
}
