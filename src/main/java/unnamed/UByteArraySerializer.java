/*
 * Serializes `UBytes` arrays as a sequence of byte elements, element by element. Decoding appends
 * into a growable `UByteBuilder`; encoding writes the leading elements of the stored array.
 */
package unnamed;

import kotlinx.serialization.KSerializer;

public final class UByteArraySerializer extends PrimitiveArraySerializer {
    public static final UByteArraySerializer INSTANCE = new UByteArraySerializer(UByteSerializer.INSTANCE);

    @Override
    public final int d(Object obj) {
        return ((UBytes) obj).storage.length;
    }

    @Override
    public final void f(ValueDecoder byteData, int i, Object serializerName) {
        UByteBuilder collector = (UByteBuilder) serializerName;
        byte value = byteData.decodeInlineElement(b, i).decodeByte();
        // Capacity is ensured before the write, so the append never runs past the end of `buffer`.
        GrowableArray.increment(collector);
        byte[] bArr = collector.buffer;
        int i2 = collector.position;
        collector.position = i2 + 1;
        bArr[i2] = value;
    }

    @Override
    public final GrowableArray i() {
        // Initial capacity is 10 bytes; the builder grows as `f` appends past that.
        byte[] data = new byte[10];
        UByteBuilder collector = new UByteBuilder();
        collector.buffer = data;
        collector.position = 0;
        return collector;
    }

    @Override
    public final void j(KeyBytes byteArray, Object serializerName, int i) {
        byte[] data = ((UBytes) serializerName).storage;
        int i2 = 0;
        // Only the first `i` elements are written, so `i` must not exceed the storage length.
        while (i2 < i) {
            byteArray.encodeInlineElement(b, i2).encodeByte(data[i2]);
            i2 = i2 + (byte) 1;
        }
    }

    public UByteArraySerializer(KSerializer serializer) {
        super(serializer);
    }
}
