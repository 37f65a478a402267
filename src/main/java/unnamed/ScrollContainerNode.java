/*
 * A scrolling container that brings children's rectangles into view along one axis. It keeps
 * its viewport size (packed IntSize, -1 until measured), the queue of bring-into-view requests and
 * the focused child's bounds while focus is tracked, and computes how far to scroll.
 */
package unnamed;

import androidx.compose.foundation.gestures.BringIntoViewSpec;
import androidx.compose.runtime.collection.MutableVector;
import androidx.compose.ui.geometry.Rect;
import java.util.function.Supplier;

public final class ScrollContainerNode {
    public long viewportSize = -1L;
    public boolean vertical = true;
    public final RequestQueue requestQueue = new RequestQueue();
    public boolean trackingFocus;
    public Supplier focusedBounds = () -> null;
    public BringIntoViewSpec spec = BringIntoViewSpec.Companion.getDefaultBringIntoViewSpec$foundation_release();

    public final long containerSize() {
        return viewportSize;
    }

    /**
     * The scroll needed to show rect in a container of the packed size, as a packed Offset (x
     * high, y low); zero on the cross axis.
     */
    public final long relocationOffset(Rect rect, long containerSize, long unused) {
        float delta;
        if (vertical) {
            delta = spec.calculateScrollDistance(rect.getTop(), rect.getBottom() - rect.getTop(), (float) (int) containerSize);
            return (long) Float.floatToRawIntBits(0.0F) << 32 | Float.floatToRawIntBits(delta) & 0xFFFFFFFFL;
        }
        delta = spec.calculateScrollDistance(rect.getLeft(), rect.getRight() - rect.getLeft(), (float) (int) (containerSize >> 32));
        return (long) Float.floatToRawIntBits(delta) << 32 | Float.floatToRawIntBits(0.0F) & 0xFFFFFFFFL;
    }

    /** True when showing bounds needs no scroll at all. */
    public static boolean isFullyVisible(ScrollContainerNode node, Rect bounds, long offset, long size, int defaults) {
        long delta = node.relocationOffset(bounds, node.viewportSize, 0L);
        return Float.intBitsToFloat((int) (delta >> 32)) == 0.0F && Float.intBitsToFloat((int) delta) == 0.0F;
    }

    /**
     * How far to scroll next: toward the newest pending request, else toward the focused child
     * while it is tracked; 0 before the viewport is measured.
     */
    public final float computeOffset(BringIntoViewSpec spec, long unused) {
        if (viewportSize == -1L) {
            return 0.0F;
        }
        Rect target = null;
        MutableVector requests = requestQueue.requests;
        if (requests.getSize() > 0) {
            target = (Rect) ((ViewRequest) requests.getContent()[requests.getSize() - 1]).currentBounds.get();
        }
        if (target == null && trackingFocus) {
            target = (Rect) focusedBounds.get();
        }
        if (target == null) {
            return 0.0F;
        }
        if (vertical) {
            return spec.calculateScrollDistance(target.getTop(), target.getBottom() - target.getTop(), (float) (int) viewportSize);
        }
        return spec.calculateScrollDistance(target.getLeft(), target.getRight() - target.getLeft(), (float) (int) (viewportSize >> 32));
    }
}
