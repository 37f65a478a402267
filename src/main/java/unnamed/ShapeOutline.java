/*
 * An outline made by a LayerScope shape: wraps the graphics Outline and gives its bounds.
 */
package unnamed;

import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.graphics.Outline;

public final class ShapeOutline {
    public final Outline outline;

    public ShapeOutline(Outline outline) {
        this.outline = outline;
    }

    public final Rect bounds() {
        return outline.getBounds();
    }
}
