/*
 * Serializes short arrays through the PrimitiveArrayCodec base. Decoding appends each short to a
 * growable buffer that starts with 10 slots. Encoding opens each element's indexed slot in the
 * array descriptor and then writes the value.
 */
package unnamed;

import kotlinx.serialization.KSerializer;

public final class ShortArrayCodec extends PrimitiveArrayCodec {

    public static final ShortArrayCodec DEFAULT = new ShortArrayCodec(ShortCodec.INSTANCE);

    @Override
    public final int sizeOf(Object arr) {
        short[] sArr = (short[]) arr;
        sArr.getClass();
        return sArr.length;
    }

    @Override
    public final void readElement(ValueDecoder valueDecoder, int size, Object builder) {
        ShortArrayBuffer shortArrayBuffer = (ShortArrayBuffer) builder;
        shortArrayBuffer.getClass();
        // size is the element's index, passed to the decoder together with the descriptor.
        short w = valueDecoder.decodeShort(descriptor, size);
        // Capacity is ensured before the write so index size is in range; size then grows by one.
        GrowableArray.ensureCapacity(shortArrayBuffer);
        short[] sArr = shortArrayBuffer.values;
        int i = shortArrayBuffer.size;
        shortArrayBuffer.size = i + 1;
        sArr[i] = w;
    }

    @Override
    public final GrowableArray allocateBuilder() {
        short[] sArr = new short[10];
        ShortArrayBuffer shortArrayBuffer = new ShortArrayBuffer();
        shortArrayBuffer.values = sArr;
        shortArrayBuffer.size = 0;
        return shortArrayBuffer;
    }

    @Override
    public final void writeValues(KeyBytes keyBytes, Object content, int i) {
        short[] sArr = (short[]) content;
        keyBytes.getClass();
        sArr.getClass();
        // Only the first i elements are written, so i must not exceed the array length.
        for (int i2 = 0; i2 < i; i2++) {
            short s = sArr[i2];
            ArrayDescriptor arrayDescriptor = this.descriptor;
            arrayDescriptor.getClass();
            keyBytes.beginElement(arrayDescriptor, i2);
            keyBytes.encodeShort(s);
        }
    }

    public ShortArrayCodec(KSerializer kSerializer) {
        super(kSerializer);
    }
}
