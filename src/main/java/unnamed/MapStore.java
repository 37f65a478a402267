/*
 * Saved UI states kept per key in the map it is given (insertion ordered), so a screen that comes
 * back can restore what it saved before it left.
 */
package unnamed;

import java.util.Map;

public final class MapStore {
    public final Map states;

    public MapStore(Map states) {
        this.states = states;
    }

    public Object get(Object key) {
        return states.get(key);
    }

    public void put(Object key, Object state) {
        states.put(key, state);
    }

    public Object remove(Object key) {
        return states.remove(key);
    }
}
