/*
 * The library-internal base of the copied persistent-list iterators (kotlinx.collections.immutable's
 * AbstractListIterator): a read-only ListIterator over positions 0..size with the current index.
 */
package unnamed;

import java.util.ListIterator;

/**
 * Subclasses must supply next and previous and move index themselves; this base only answers
 * position queries and refuses every change.
 */
public abstract class IteratorBase implements ListIterator, IteratorMarker {
    /**
     * index is the position the next call to next() returns, kept between 0 and size, so hasNext
     * turns false once it reaches size.
     */
    public int index;
    public int size;

    protected IteratorBase(int index, int size) {
        this.index = index;
        this.size = size;
    }

    @Override
    public boolean hasNext() {
        return index < size;
    }

    @Override
    public boolean hasPrevious() {
        return index > 0;
    }

    @Override
    public int nextIndex() {
        return index;
    }

    @Override
    public int previousIndex() {
        // At the start, with index 0, this returns -1, as ListIterator requires.
        return index - 1;
    }

    /**
     * add, remove and set all throw, which keeps the underlying persistent list unchanged.
     */
    @Override
    public void add(Object element) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public void set(Object element) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
