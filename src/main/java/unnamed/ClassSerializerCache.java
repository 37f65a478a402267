/*
 * kotlinx.serialization's cache of serializers for non-parametrized classes: the serializer for a
 * class, made once and then reused.
 */
package unnamed;

import kotlin.reflect.KClass;
import kotlinx.serialization.KSerializer;

public interface ClassSerializerCache {
    KSerializer serializerFor(KClass type);
}
