/*
 * Graphics-layer parameters that a configure block writes (shape, clip, size, layout direction,
 * density) and the outline made from them.
 */
package unnamed;

import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.graphics.Outline;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.DensityKt;
import androidx.compose.ui.unit.LayoutDirection;

public final class LayerScope {
    public OutlineShape shape = RECTANGLE;
    public boolean clip;
    /** Packed Size float bits, width high, height low. */
    public long size;
    public LayoutDirection layoutDirection = LayoutDirection.Ltr;
    public Density density = DensityKt.Density(1.0F, 1.0F);
    public ShapeOutline outline;

    /** A shape that makes the outline for a size, direction and density. */
    public interface OutlineShape {
        ShapeOutline createOutline(long size, LayoutDirection layoutDirection, Density density);
    }

    /** The default shape: the rectangle of the whole size. */
    public static final OutlineShape RECTANGLE = (size, layoutDirection, density) -> new ShapeOutline(new Outline.Rectangle(
            new Rect(0.0F, 0.0F, Float.intBitsToFloat((int) (size >> 32)), Float.intBitsToFloat((int) size))));
}
