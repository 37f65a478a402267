/*
 * The serializers cached for one class, keyed by the list of its type arguments (each wrapped in
 * a TypeRef); values are ResultHolders.
 */
package unnamed;

import java.util.concurrent.ConcurrentHashMap;

public final class SerializerCacheEntry {
    public final ConcurrentHashMap serializers = new ConcurrentHashMap();
}
