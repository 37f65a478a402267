/*
 * Keeps one shared scratch Canvas and reads the canvas field of a provider, which must be a
 * CanvasHolder.
 */
package unnamed;

import android.graphics.Canvas;

public abstract class CanvasAccess {

    public static final Canvas SCRATCH_CANVAS = new Canvas();

    public static final Canvas getCanvas(CanvasProvider provider) {
        // A provider that is not a CanvasHolder fails here with a ClassCastException.
        return ((CanvasHolder) provider).canvas;
    }
}
