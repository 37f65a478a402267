/*
 * A map from keys to registry entries: b tells whether a key is in it, m puts an entry.
 */
package unnamed;

import java.util.HashMap;

public final class f22 {
    private final HashMap<Object, Object> entries = new HashMap<>();

    public final boolean b(Object key) {
        return entries.containsKey(key);
    }

    public final void m(Object key, Object value) {
        entries.put(key, value);
    }

    public final Object remove(Object key) {
        return entries.remove(key);
    }
}
