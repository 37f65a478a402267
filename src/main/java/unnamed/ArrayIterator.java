/*
 * Library-internal iterator over an array the app's copies hand out (Kotlin's unsigned-array
 * iterators). Kind 5 walks an int[] and gives each element as an UnsignedInt; the other kinds
 * give the array's elements as they are.
 */
package unnamed;

import java.lang.reflect.Array;
import java.util.Iterator;
import java.util.NoSuchElementException;

public final class ArrayIterator implements Iterator, IteratorMarker {
    public final byte kind;
    public Object array;
    public int index;

    public ArrayIterator(byte kind) {
        this.kind = kind;
    }

    @Override
    public boolean hasNext() {
        return index < Array.getLength(array);
    }

    @Override
    public Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException(String.valueOf(index));
        }
        int at = index++;
        if (kind == 5) {
            UnsignedInt value = new UnsignedInt();
            value.value = ((int[]) array)[at];
            return value;
        }
        return Array.get(array, at);
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
