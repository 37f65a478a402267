/*
 * Records values under keys: C stores value under the key (the last value wins).
 */
package unnamed;

import java.util.HashMap;

public final class c12 {
    public final HashMap<eu, Object> values = new HashMap<>();

    public final void C(eu key, Object value) {
        values.put(key, value);
    }
}
