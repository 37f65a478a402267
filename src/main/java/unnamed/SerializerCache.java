/*
 * kotlinx.serialization's cache of serializers for parametrized classes: for a class and its type
 * arguments it gives the cached result (a serializer, or the failure making it threw).
 */
package unnamed;

import java.util.ArrayList;

import kotlin.reflect.KClass;

public interface SerializerCache {
    Object getOrCreateSerializer(KClass type, ArrayList types);
}
