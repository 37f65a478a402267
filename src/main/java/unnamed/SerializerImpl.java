/*
 * kotlinx.serialization's list serializer for one element serializer, as a class the stores
 * create directly; every call goes to the library's ListSerializer.
 */
package unnamed;

import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

public final class SerializerImpl implements KSerializer<List<Object>> {
    private final KSerializer<List<Object>> list;

    public SerializerImpl(KSerializer element) {
        this.list = BuiltinSerializersKt.ListSerializer(element);
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return list.getDescriptor();
    }

    @Override
    public void serialize(Encoder encoder, List<Object> value) {
        list.serialize(encoder, value);
    }

    @Override
    public List<Object> deserialize(Decoder decoder) {
        return list.deserialize(decoder);
    }
}
