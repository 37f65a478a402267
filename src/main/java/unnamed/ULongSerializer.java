/*
 * The descriptor of kotlinx.serialization's built-in ULong serializer, as a static field.
 */
package unnamed;

import kotlinx.serialization.descriptors.SerialDescriptor;

public final class ULongSerializer {
    private ULongSerializer() {
    }

    public static final SerialDescriptor descriptor = kotlinx.serialization.internal.ULongSerializer.INSTANCE.getDescriptor();
}
