/*
 * A paged list being filled: k puts an item at an index; W0 is told (t) after each change.
 */
package unnamed;

import java.util.ArrayList;

public final class j9 {
    public final ArrayList<Object> items = new ArrayList<>();
    public final Changes W0 = new Changes();

    public final void k(int index, Object item) {
        while (items.size() <= index) {
            items.add(null);
        }
        items.set(index, item);
    }

    /** Counts the changes it is told about. */
    public static final class Changes {
        public int count;

        public final void t(Object change) {
            count++;
        }
    }
}
