/*
 * Material 3's default shape scale (ShapeDefaults extra-small to extra-large), under the names the
 * callers use.
 */
package unnamed;

import androidx.compose.foundation.shape.CornerBasedShape;
import androidx.compose.material3.ShapeDefaults;

public final class ShapeScaleTokens {
    private ShapeScaleTokens() {
    }

    public static final CornerBasedShape level1 = ShapeDefaults.INSTANCE.getExtraSmall();

    public static final CornerBasedShape level2 = ShapeDefaults.INSTANCE.getSmall();

    public static final CornerBasedShape level3 = ShapeDefaults.INSTANCE.getMedium();

    public static final CornerBasedShape level4 = ShapeDefaults.INSTANCE.getLarge();

    public static final CornerBasedShape level5 = ShapeDefaults.INSTANCE.getExtraLarge();
}
