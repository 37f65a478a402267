/*
 * The selectables of a selection container and the part of each that is selected: e gives the
 * selectables in layout order for the container, a the selected ranges by selectable id (e reads
 * one).
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;

public final class t53 {
    public final ArrayList<e12> selectables = new ArrayList<>();
    private final Subselections subselections = new Subselections();

    public final ArrayList e(Object containerCoordinates) {
        return new ArrayList(selectables);
    }

    public final Subselections a() {
        return subselections;
    }

    /** Selected range of each selectable, by id. */
    public static final class Subselections {
        private final HashMap<Long, l43> ranges = new HashMap<>();

        public final Object e(long selectableId) {
            return ranges.get(selectableId);
        }

        public final void put(long selectableId, l43 range) {
            if (range == null) {
                ranges.remove(selectableId);
            } else {
                ranges.put(selectableId, range);
            }
        }
    }
}
