/*
 * Keeps one shared scratch Canvas and reads the canvas field of a provider, which must be a
 * CanvasHolder.
 */
package unnamed;

import android.graphics.Canvas;
import androidx.compose.ui.graphics.AndroidCanvas;

public abstract class CanvasAccess {

    public static final Canvas SCRATCH_CANVAS = new Canvas();

    public static final Canvas getCanvas(androidx.compose.ui.graphics.Canvas provider) {
        // A provider that is not a CanvasHolder fails here with a ClassCastException.
        return ((AndroidCanvas) provider).getInternalCanvas();
    }
}
