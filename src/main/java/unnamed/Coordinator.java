/*
 * The layout coordinator of one node: its size and position inside the scrolling container (used to
 * place bring-into-view rectangles) and the graphics-layer parameters (shape, clip, outline
 * bounds) that StatefulTask kind 17 updates through the shared LayerScope.
 */
package unnamed;

import androidx.compose.ui.geometry.Rect;

public final class Coordinator {
    /** One scope reused for every layer update, as the layer parameters are read right away. */
    public static final LayerScope SHARED_SCOPE = new LayerScope();

    /** Size as packed IntSize (width high, height low) and position as packed Offset float bits. */
    public long size;
    public long position;

    public LayerScope.OutlineShape shape;
    public boolean clip;
    public Rect outlineBounds;
    public Rect pixelBounds;
    public boolean initialized;
    public final Node layoutNode = new Node();

    /** The node that owns the layer; invalidateLayer asks for the layer to be redrawn. */
    public static final class Node {
        public int invalidations;
        public Runnable onInvalidate;

        public void invalidateLayer() {
            invalidations++;
            if (onInvalidate != null) {
                onInvalidate.run();
            }
        }
    }

    /** The rectangle of the whole node in its own coordinates. */
    public final Rect localBounds() {
        return new Rect(0.0F, 0.0F, (float) (int) (size >> 32), (float) (int) size);
    }
}
