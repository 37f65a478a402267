/*
 * Compose's native Android canvas of a Compose canvas (or of a canvas snapshot, ut), under the
 * short name the callers use.
 */
package unnamed;

import androidx.compose.ui.graphics.AndroidCanvas_androidKt;
import androidx.compose.ui.graphics.Canvas;

public final class z7 {
    private z7() {
    }

    public static android.graphics.Canvas a(Canvas canvas) {
        return AndroidCanvas_androidKt.getNativeCanvas(canvas);
    }

    // The platform canvas behind a canvas snapshot (ut).
    public static android.graphics.Canvas a(ut canvas) {
        return canvas.nativeCanvas;
    }
}
