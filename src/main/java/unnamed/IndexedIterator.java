/*
 * Walks an array that holds keys and values in turn, producing one q12 entry for each pair.
 */
package unnamed;

import java.lang.invoke.VarHandle;

public final class IndexedIterator extends lr3 {
    public wi2 builder;

    @Override
    public final Object next() {
        // X always points at a key, so it moves by 2. With X = 4 this reads p[4] and p[5] and
        // leaves X at 6.
        int i = this.X;
        X = i + 2;
        Object key = this.p[i];
        Object value = this.p[i + 1];
        q12 entry = new q12(key, value);
        entry.Y = this.builder;
        entry.Z = value;

        VarHandle.storeStoreFence();
        return entry;
    }
}
