/*
 * Kotlin's map builder (what buildMap fills): put while building, b() finishes it and hands back
 * the same map, read-only from then on.
 */
package unnamed;

import java.util.LinkedHashMap;

public final class xu1 extends LinkedHashMap<Object, Object> {
    private boolean built;

    @Override
    public Object put(Object key, Object value) {
        if (built) {
            throw new UnsupportedOperationException("The map is read-only");
        }
        return super.put(key, value);
    }

    @Override
    public Object remove(Object key) {
        if (built) {
            throw new UnsupportedOperationException("The map is read-only");
        }
        return super.remove(key);
    }

    @Override
    public void clear() {
        if (built) {
            throw new UnsupportedOperationException("The map is read-only");
        }
        super.clear();
    }

    /** Ends building; the map stays readable and can no longer be changed. */
    public xu1 b() {
        built = true;
        return this;
    }
}
