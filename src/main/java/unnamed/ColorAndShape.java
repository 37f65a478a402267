/*
 * A packed color paired with the shape it fills.
 */
package unnamed;

import androidx.compose.ui.graphics.Shape;

public final class ColorAndShape {
    public long color;
    public Shape shape;
}
