/*
 * Walks an enum's entries (an EntryList) in declaration order.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

/**
 * Hands out the list's elements from index 0 upward, reading size on every call rather than
 * copying the list, so it sees the list as it is at each step.
 */
public final class EnumIterator implements Iterator<Object> {
    private final List<?> entries;
    private int index;

    public EnumIterator(List<?> entries) {
        this.entries = entries;
    }

    @Override
    public boolean hasNext() {
        return index < entries.size();
    }

    @Override
    public Object next() {
        // Past the end this throws instead of returning null, and index stays where it is.
        if (index >= entries.size()) {
            throw new NoSuchElementException();
        }
        return entries.get(index++);
    }
}
