/*
 * Wraps another iterator in one of two read-only modes that are fixed at construction. Kind 0
 * pairs each element with a running index, and the index starts at remaining's initial value. Any
 * other kind passes through at most remaining elements. remove always throws.
 */
package unnamed;

import kotlin.collections.IndexedValue;

import java.util.Iterator;

public final class IndexedIterator2 implements Iterator, IteratorMarker {
    /*
     * 0 - yields each element paired with its index
     * otherwise - yields at most `remaining` elements
     * */
    public final byte kind;
    public Iterator delegate;
    // Next index in mode 0, number of elements still allowed otherwise
    public int remaining;

    public IndexedIterator2(byte mode) {
        kind = mode;
    }

    @Override
    public final boolean hasNext() { return kind == 0 ? delegate.hasNext() : (remaining > 0 && delegate.hasNext()); }

    @Override
    public final Object next() {
        Object result = null;
        switch (kind) {
            case 0: {
                int index = this.remaining;
                this.remaining = index + 1;
                // The counter has already been advanced, so an index that wrapped past
                // Integer.MAX_VALUE is caught here before the delegate is read.
                if (index < 0) {
                    Preconditions2.throwIndexOverflow();
                    throw null;
                }
                Object value = delegate.next();
                return new IndexedValue(index, value);
            }
            default: {
                int left = this.remaining;
                // With remaining 2, two calls return delegate elements and the third reaches
                // throwNoSuchElement without touching the delegate.
                if (left != 0) {
                    left--;
                    this.remaining = left;
                    result = delegate.next();
                } else {
                    Logger3.throwNoSuchElement();
                }
                return result;
            }
        }
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

}
