/*
 * Segments read so far and whether the source has more to load.
 */
package unnamed;

import java.util.List;

public final class SegmentPage {
    public final List segments;
    public final boolean hasMore;

    public SegmentPage(List segments, boolean hasMore) {
        this.segments = segments;
        this.hasMore = hasMore;
    }
}
