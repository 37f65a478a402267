/*
 * Compose's shared circle shape (a rounded-corner shape with 50% corners).
 */
package unnamed;

import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;

public final class CircleShapes {
    private CircleShapes() {
    }

    public static final RoundedCornerShape CIRCLE = RoundedCornerShapeKt.getCircleShape();
}
