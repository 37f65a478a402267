/*
 * Compose foundation's circle shape, under the name the callers use.
 */
package unnamed;

import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.material3.ShapesKt;
import androidx.compose.material3.tokens.ShapeKeyTokens;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.Shape;

public final class Shapes {
    private Shapes() {
    }

    public static RoundedCornerShape rounded() {
        return RoundedCornerShapeKt.getCircleShape();
    }

    /** The theme's shape for a Material shape token (ShapeKeyTokens.value). */
    public static Shape fromToken(ShapeKeyTokens token, Composer composer) {
        return ShapesKt.getValue(token, composer, 6);
    }
}
