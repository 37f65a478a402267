/*
 * A bring-into-view responder: it hands a child's rectangle to the scrolling container above it.
 */
package unnamed;

import androidx.compose.ui.geometry.Rect;

public final class BringIntoViewNode {
    public ScrollContainerNode container;

    /**
     * The rectangle a child asks to show, moved into the container's coordinates by the child's
     * position; null when there is no child.
     */
    public static Rect localRect(BringIntoViewNode node, Coordinator child, BoundsSource source) {
        if (child == null) {
            return null;
        }
        Rect rect = source != null ? source.bounds() : null;
        if (rect == null) {
            rect = child.localBounds();
        }
        return RectMath.translate(rect, child.position);
    }
}
