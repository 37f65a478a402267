/*
 * The constants of an enum class as an unmodifiable list, in declaration order (like Kotlin's
 * EnumEntries, which the enum's `entries` gives).
 */
package unnamed;

import java.util.AbstractList;

public final class EntryList<E> extends AbstractList<E> {
    private final E[] values;

    public EntryList(E[] values) {
        this.values = values.clone();
    }

    @Override
    public E get(int index) {
        return values[index];
    }

    @Override
    public int size() {
        return values.length;
    }
}
