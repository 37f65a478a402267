/*
 * Static entry points into kotlinx.serialization's built-in serializer builders.
 */
package unnamed;

import java.util.List;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;

/**
 * Static forwarders to kotlinx.serialization's builders: nullable wraps a serializer so it also
 * encodes and decodes null, and listSerializer builds a List serializer from one element
 * serializer.
 */
public final class SerializerUtils {
    private SerializerUtils() {
    }

    public static <T> KSerializer<T> nullable(KSerializer<T> serializer) {
        return BuiltinSerializersKt.getNullable(serializer);
    }

    public static <T> KSerializer<List<T>> listSerializer(KSerializer<T> elementSerializer) {
        return BuiltinSerializersKt.ListSerializer(elementSerializer);
    }
}
