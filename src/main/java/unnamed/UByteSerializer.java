/*
 * The descriptor of kotlinx.serialization's UByte serializer, under the name the callers use.
 */
package unnamed;

import kotlinx.serialization.descriptors.SerialDescriptor;

public final class UByteSerializer {
    private UByteSerializer() {
    }

    public static final SerialDescriptor descriptor = kotlinx.serialization.internal.UByteSerializer.INSTANCE.getDescriptor();
}
