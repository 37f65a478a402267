/*
 * A map from reuse keys to how many slots have been kept for each (an object-to-int hash map).
 */
package unnamed;

import java.util.ArrayList;
import java.util.Objects;

public final class Sentinel {
    private final ArrayList keys = new ArrayList();
    public int[] values = new int[8];

    public void clear() {
        keys.clear();
    }

    public int indexOf(Object key) {
        for (int i = 0; i != keys.size(); i++) {
            if (Objects.equals(keys.get(i), key)) {
                return i;
            }
        }
        return -1;
    }

    public void put(int value, Object key) {
        int index = indexOf(key);
        if (index < 0) {
            index = keys.size();
            keys.add(key);
            if (index == values.length) {
                values = java.util.Arrays.copyOf(values, index * 2);
            }
        }
        values[index] = value;
    }
}
