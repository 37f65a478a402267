/*
 * The descriptor of kotlinx.serialization's built-in UShort serializer.
 */
package unnamed;

import kotlin.UShort;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;

public final class UShortSerializer {
    private UShortSerializer() {
    }

    /**
     * This goes through the public builtins entry for UShort.Companion, while the neighbouring
     * UByte, UInt and ULong holders use the internal serializer objects.
     */
    public static final SerialDescriptor descriptor = BuiltinSerializersKt.serializer(UShort.Companion).getDescriptor();
}
