/*
 * The default path fill type (PathFillType.NonZero) that Compose's vector icon builders pass for
 * each path.
 */
package unnamed;

import androidx.compose.ui.graphics.vector.VectorKt;

public final class IconDefaults {
    private IconDefaults() {
    }

    public static final int size = VectorKt.getDefaultFillType();
    public static final int marker = VectorKt.getDefaultFillType();
    public static final int defaultType = VectorKt.getDefaultFillType();
}
