/*
 * Static entry point into a Compose graphics constant, under the name the callers use.
 */
package unnamed;

import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.graphics.Shape;

public final class AppUtils {
    private AppUtils() {
    }

    public static final Shape rectangleShape = RectangleShapeKt.getRectangleShape();
}
