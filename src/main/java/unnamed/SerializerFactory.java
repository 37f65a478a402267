/*
 * kotlinx.serialization's ListSerializer for an element serializer, under the name the callers
 * use.
 */
package unnamed;

import kotlinx.serialization.KSerializer;

public final class SerializerFactory {
    private SerializerFactory() {
    }

    public static SerializerImpl serializer(KSerializer element) {
        return new SerializerImpl(element);
    }
}
