/*
 * Serializes an ls3 as a single byte under a descriptor named "kotlin.UByte". deserialize reads
 * the byte through an inline decoder and wraps it in a new ls3, and serialize unwraps p and writes
 * it through an inline encoder built from the same descriptor.
 */
package unnamed;

import java.lang.invoke.VarHandle;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.ByteSerializer;
import kotlinx.serialization.internal.InlineClassDescriptorKt;

public final class ps3 implements KSerializer {
    public static final ps3 a = new ps3();
    public static final SerialDescriptor b = InlineClassDescriptorKt.InlinePrimitiveDescriptor("kotlin.UByte", ByteSerializer.INSTANCE);

    @Override
    public final Object deserialize(Decoder decoder) {
        byte value = decoder.decodeInline(b).decodeByte();
        ls3 result = new ls3();
        result.p = value;
        // The fence orders the write of p before the result is published to any other thread.
        VarHandle.storeStoreFence();
        return result;
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return b;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        byte data = ((ls3) value).p;
        encoder.encodeInline(b).encodeByte(data);
    }
}
