/*
 * Presents an int array as a read-only Collection. Size, emptiness, iteration and hashing read
 * storage directly, toArray delegates to CollectionsJVM, and every mutating method throws
 * UnsupportedOperationException.
 */
package unnamed;

import java.lang.invoke.VarHandle;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;

public final class UIntArrayCollection implements Collection, IteratorMarker {
    public int[] storage;

    @Override
    public final Iterator iterator() {
        int[] values = this.storage;
        // The iterator is given the same array without a copy. The fence orders the write of its
        // array field before the iterator is handed out.
        ArrayIterator iterator = new ArrayIterator((byte) 5);
        iterator.array = values;
        VarHandle.storeStoreFence();
        return iterator;
    }

    @Override
    public final boolean contains(Object obj) {
        // Anything that is not an UnsignedInt is never contained. Otherwise the result is
        // UIntArrays.contentEquals applied to the element's value and storage.
        if (!(obj instanceof UnsignedInt)) {
            return false;
        }
        return UIntArrays.contentEquals(((UnsignedInt) obj).value, this.storage);
    }

    @Override
    public final boolean containsAll(Collection elements) {
        int[] values = this.storage;
        // An empty argument returns true without reading storage. Otherwise the first element that
        // is not an UnsignedInt, or that fails the same check contains uses, returns false.
        if (elements.isEmpty()) {
            return true;
        }
        for (Object next : elements) {
            if (next instanceof UnsignedInt) {
                if (!UIntArrays.contentEquals(((UnsignedInt) next).value, values)) {
                    return false;
                }
            } else {
                return false;
            }
        }
        return true;
    }

    @Override
    public final boolean equals(Object other) {
        // Arrays inherit Object.equals, so this holds only when both collections share the same
        // array instance.
        return (other instanceof UIntArrayCollection) && this.storage.equals(((UIntArrayCollection) other).storage);
    }

    @Override
    public final int hashCode() {
        // The hash is computed from the array contents.
        return Arrays.hashCode(this.storage);
    }

    @Override
    public final boolean isEmpty() {
        return this.storage.length == 0;
    }

    @Override
    public final int size() {
        return this.storage.length;
    }

    @Override
    public final Object[] toArray() {
        return CollectionsJVM.toArray(this);
    }

    @Override
    public final Object[] toArray(Object[] array) {
        return CollectionsJVM.fillContainer(this, array);
    }

    @Override
    public final boolean add(Object element) {
        // This and every other mutator below throw the same exception, whatever argument they get.
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final boolean remove(Object element) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final boolean addAll(Collection elements) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final boolean removeAll(Collection elements) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final boolean retainAll(Collection elements) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final void clear() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final String toString() {
        return "UIntArray(storage=" + Arrays.toString(this.storage) + ")";
    }
}
