/*
 * A read position in the segments loaded so far.
 */
package unnamed;

import java.util.List;

public final class SegmentCursor {
    public final List segments;
    public int position;

    public SegmentCursor(List segments) {
        this.segments = segments;
    }

    public final void moveBy(int delta) {
        position += delta;
    }

    public final int offsetOf(TextAnchor anchor) {
        return anchor.offset;
    }
}
