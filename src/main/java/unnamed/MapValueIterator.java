/*
 * Wraps a LinkedSet's backing map as an iterator that checks for outside changes: next refuses to
 * continue once the backing modCount drifts from its snapshot, and remove deletes the last
 * returned value and resyncs the snapshot.
 */
package unnamed;

import java.util.Map;

public final class MapValueIterator extends BaseIterator {
    public Object currentValue;
    public boolean hasCurrent;
    public int expectedModCount;
    public LinkedSet map;

    @Override
    public Object next() {
        // A change made other than through this iterator's remove makes the counts differ, and
        // next then reports through ErrorLog.d and returns null instead of an element.
        if (map.backing.modCount != expectedModCount) {
            ErrorLog.d();
            return null;
        }

        Object value = currentValue = super.next();
        hasCurrent = true;
        return value;
    }

    @Override
    public void remove() {
        LinkedSet m = map;
        if (hasCurrent) {
            m.remove(currentValue);
            currentValue = null;
            hasCurrent = false;
            // Resyncing after its own removal stops the following next from seeing it as an
            // outside change; hasCurrent is cleared, so a second remove without next goes to
            // ErrorLog.o.
            expectedModCount = m.backing.modCount;
            size--;
        } else {
            ErrorLog.o();
        }
    }

    public MapValueIterator(Map map, Object firstEntry) {
        super(map, firstEntry);
    }
}
