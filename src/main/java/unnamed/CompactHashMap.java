/*
 * Map built on ArrayMapBase that adds lazily created key, value and entry views plus bulk
 * operations. Each view is created on first request and cached in its field, so later calls return
 * the same object. putAll grows the backing arrays once before inserting anything.
 */
package unnamed;

import java.lang.invoke.VarHandle;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public final class CompactHashMap extends ArrayMapBase implements Map {
    public KeySetView keySetView;
    public EntrySetView entrySetView;
    public ValuesView valuesView;

    @Override
    public final Set entrySet() {
        EntrySetView view = this.entrySetView;
        // Unlike keySet and values, this view is published without a store fence.
        if (view == null) {
            EntrySetView created = new EntrySetView(this, (byte) 0);
            this.entrySetView = created;
            return created;
        }
        return view;
    }

    public final boolean containsAllKeys(Collection collection) {
        Iterator it = collection.iterator();
        while (it.hasNext()) {
            // Returns true for an empty collection and stops at the first missing key.
            if (!super.containsKey(it.next())) {
                return false;
            }
        }
        return true;
    }

    public final boolean removeAllKeys(Collection collection) {
        int i = this.count;
        Iterator it = collection.iterator();
        while (it.hasNext()) {
            super.remove(it.next());
        }
        // A change is detected by comparing counts, so keys that were absent leave the result
        // false. For example, removing a and x from a map holding a and b drops the count from 2
        // to 1 and returns true.
        return i != this.count;
    }

    @Override
    public final Set keySet() {
        KeySetView view = this.keySetView;
        if (view == null) {
            KeySetView created = new KeySetView();
            created.map = this;
            // The fence orders the map assignment before the field is published, so a thread that
            // sees the view also sees its map.
            VarHandle.storeStoreFence();
            this.keySetView = created;
            return created;
        }
        return view;
    }

    @Override
    public final void putAll(Map map) {
        int i = this.count;
        // Capacity is sized for the case where no keys overlap; for example, 3 existing plus 4
        // incoming entries give room for 7 hashes and 14 key and value slots.
        int length = map.size() + i;
        int i2 = this.count;
        if (this.hashes.length < length) {
            this.hashes = Arrays.copyOf(this.hashes, length);
            this.keysAndValues = Arrays.copyOf(this.keysAndValues, length << 1);
        }
        if (this.count == i2) {
            Iterator<Map.Entry> it = map.entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry next = it.next();
                // Every entry still goes through put, so keys already present are overwritten
                // rather than duplicated.
                put(next.getKey(), next.getValue());
            }
            return;
        }
        CollectionErrors.throwConcurrentModification();
    }

    @Override
    public final Collection values() {
        ValuesView view = this.valuesView;
        if (view == null) {
            ValuesView created = new ValuesView();
            created.map = this;
            VarHandle.storeStoreFence();
            this.valuesView = created;
            return created;
        }
        return view;
    }
}
