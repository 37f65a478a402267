/*
 * Library-internal base of a collection-like serializer the app's copies extend
 * (kotlinx.serialization's CollectionLikeSerializer): the element serializer, a builder
 * (ArrayList) filled element by element while decoding, and the collection's size and iterator
 * while encoding.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

/**
 * Turns a collection or array to and from a kotlinx.serialization collection structure, with
 * subclasses supplying the container details through the abstract hooks. Encoding asks arraySize
 * for the element count, opens a collection of that size and writes the elements drawn from
 * collectionIterator, each under its position as index. Decoding collects into a fresh ArrayList
 * passed to insertAt as the builder, then hands that builder to toResultArray for the final value,
 * so subclasses receive that ArrayList as their builder.
 */
public abstract class CollectionSerializer implements KSerializer {
    public final KSerializer elementSerializer;

    protected CollectionSerializer(KSerializer elementSerializer) {
        this.elementSerializer = elementSerializer;
    }

    public abstract void insertAt(int index, Object builder, Object element);

    public abstract int collectionSize(Object builder);

    public abstract Iterator collectionIterator(Object collection);

    public abstract int arraySize(Object collection);

    public abstract Object toResultArray(Object builder);

    @Override
    public void serialize(Encoder encoder, Object value) {
        int size = arraySize(value);
        SerialDescriptor descriptor = getDescriptor();
        CompositeEncoder composite = encoder.beginCollection(descriptor, size);
        Iterator iterator = collectionIterator(value);
        // The iterator is advanced exactly size times, so it must yield at least arraySize
        // elements; with fewer, Iterator.next throws NoSuchElementException.
        for (int index = 0; index < size; index++) {
            composite.encodeSerializableElement(descriptor, index, elementSerializer, iterator.next());
        }
        composite.endStructure(descriptor);
    }

    @Override
    public Object deserialize(Decoder decoder) {
        ArrayList builder = new ArrayList();
        SerialDescriptor descriptor = getDescriptor();
        CompositeDecoder composite = decoder.beginStructure(descriptor);
        // Sequential mode means the format gives the count up front; with size 3, elements are
        // decoded at indices 0, 1 and 2, in that order.
        if (composite.decodeSequentially()) {
            int size = composite.decodeCollectionSize(descriptor);
            for (int index = 0; index < size; index++) {
                insertAt(index, builder, composite.decodeSerializableElement(descriptor, index, elementSerializer, null));
            }
        } else {
            // Otherwise the decoder names each element's index itself, which insertAt must accept
            // in any order, until it returns DECODE_DONE.
            while (true) {
                int index = composite.decodeElementIndex(descriptor);
                if (index == CompositeDecoder.DECODE_DONE) {
                    break;
                }
                insertAt(index, builder, composite.decodeSerializableElement(descriptor, index, elementSerializer, null));
            }
        }
        composite.endStructure(descriptor);
        return toResultArray(builder);
    }
}
