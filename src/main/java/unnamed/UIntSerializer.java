/*
 * The descriptor of kotlinx.serialization's UInt serializer, under the name the callers use.
 */
package unnamed;

import kotlinx.serialization.descriptors.SerialDescriptor;

public final class UIntSerializer {
    private UIntSerializer() {
    }

    public static final SerialDescriptor descriptor = kotlinx.serialization.internal.UIntSerializer.INSTANCE.getDescriptor();
}
