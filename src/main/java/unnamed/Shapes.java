/*
 * Compose foundation's circle shape, under the name the callers use.
 */
package unnamed;

import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;

public final class Shapes {
    private Shapes() {
    }

    public static RoundedCornerShape rounded() {
        return RoundedCornerShapeKt.getCircleShape();
    }
}
