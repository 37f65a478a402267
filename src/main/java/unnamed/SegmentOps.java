/*
 * Reads segments out of a cursor.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class SegmentOps {
    private SegmentOps() {
    }

    /** The cursor's segments that start before end, in order; from and filter are unused. */
    public static List collect(SegmentCursor cursor, Object from, int end, Object filter) {
        ArrayList result = new ArrayList();
        for (Object item : cursor.segments) {
            if (((TextSegment) item).start < end) {
                result.add(item);
            }
        }
        return result;
    }
}
