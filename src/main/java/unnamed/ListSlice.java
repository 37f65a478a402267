/*
 * Presents a fixed window from startIndex up to but not including endIndex over another list,
 * shifting every index by a constant offset. A subList of a slice becomes a new slice over the
 * same source, so lookups never pass through more than one slice.
 */
package unnamed;

import kotlin.collections.AbstractList;

import java.util.List;

public final class ListSlice extends AbstractList {
    public final int size;

    public final int offset;
    public final AbstractList source;

    public ListSlice(AbstractList source, int startIndex, int endIndex) {
        super();
        this.source = source;
        offset = startIndex;
        // The range is checked against the source's size only here, and the size is then fixed for
        // the slice's lifetime.
        Preconditions2.checkFromToIndex(startIndex, endIndex, source.getSize());
        this.size = endIndex - startIndex;
    }

    @Override
    public final int getSize() {
        return size;
    }

    @Override
    public final Object get(int index) {
        Preconditions2.checkIndex(index, size);
        int sourceIndex = offset + index;
        return source.get(sourceIndex);
    }

    @Override
    public final List subList(int fromIndex, int toIndex) {
        Preconditions2.checkFromToIndex(fromIndex, toIndex, size);
        int sourceFrom = offset;
        // Both bounds are shifted by this slice's offset: with offset 3, subList(1, 4) covers
        // source indices 4 through 6.
        return new ListSlice(source, fromIndex + sourceFrom, sourceFrom + toIndex);
    }
}
