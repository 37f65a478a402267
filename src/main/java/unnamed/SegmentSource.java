/*
 * Loads the segments that follow a group (null: from the beginning) and tells whether more remain.
 */
package unnamed;

import java.util.List;

public interface SegmentSource {
    List segmentsFor(Integer group);

    boolean hasMore();
}
