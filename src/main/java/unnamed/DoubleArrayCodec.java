/*
 * Serializes double arrays element by element. Decoding appends into a GrowableDoubles builder
 * that starts with capacity 10, and encoding writes each element index before its value.
 */
package unnamed;

import kotlinx.serialization.KSerializer;

public final class DoubleArrayCodec extends PrimitiveArrayCodec {

    public static final DoubleArrayCodec instance =
            new DoubleArrayCodec(DoubleSerializers.DEFAULT);

    public DoubleArrayCodec(KSerializer elementSerializer) {
        super(elementSerializer);
    }

    @Override
    public GrowableArray newBuilder() {
        double[] collection = new double[10];
        GrowableDoubles builder = new GrowableDoubles();
        builder.values = collection;
        builder.count = 0;
        return builder;
    }

    @Override
    public int sizeOf(Object data) {
        double[] array = (double[]) data;
        // getClass here only forces a NullPointerException on null input.
        array.getClass();

        return array.length;
    }

    @Override
    public void decodeElement(ValueDecoder decoder, int index, Object builder) {
        GrowableDoubles b = (GrowableDoubles) builder;

        b.getClass();
        double value = decoder.decodeDouble(descriptor, index);
        // Runs before the store at position count, which then relies on values having room there;
        // count advances only after the write.
        GrowableArray.increment(b);

        double[] array = b.values;
        int i = b.count;
        array[i] = value;

        b.count = i + 1;
    }

    @Override
    public void encodeContent(KeyBytes encoder, Object data, int size) {
        double[] array = (double[]) data;
        encoder.getClass();
        array.getClass();

        // Only the first size elements are written, so size must not exceed array.length.
        for (int i = 0; i < size; i++) {
            double element = array[i];

            ElementDescriptor d = descriptor;
            d.getClass();
            encoder.encodeElement(d, i);
            encoder.encodeDouble(element);
        }
    }

}
