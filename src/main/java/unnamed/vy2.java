/*
 * The saveable state registry of one key's content: its values, saved into the holder's map when
 * the content leaves.
 */
package unnamed;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class vy2 {
    public final Map<String, List<Object>> values = new HashMap<>();

    public final void saveTo(Map<Object, Object> saved, Object key) {
        if (values.isEmpty()) {
            saved.remove(key);
        } else {
            saved.put(key, new HashMap<>(values));
        }
    }
}
