/*
 * Static entry point into kotlinx.serialization's serializer lookup for a class, under the name
 * the callers use.
 */
package unnamed;

import kotlin.reflect.KClass;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SerializersKt;

public final class SerializerLookup {
    private SerializerLookup() {
    }

    public static <T> KSerializer<T> serializerFor(KClass<T> type) {
        return SerializersKt.serializer(type);
    }
}
