/*
 * Compose's RectangleShape.
 */
package unnamed;

import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.graphics.Shape;

public final class ShapeConstants {
    private ShapeConstants() {
    }

    public static final Shape RECTANGLE = RectangleShapeKt.getRectangleShape();
}
