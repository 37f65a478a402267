/*
 * Decodes navigation arguments from a saved Bundle one named element at a time. decodeElementIndex
 * moves index and key on to the next element the Bundle holds, and decodeValue or
 * decodeSerializableValue then parse that key with its parser from argParsers.
 */
package unnamed;

import android.os.Bundle;

import java.util.LinkedHashMap;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;

public final class NavArgumentEntry extends BaseDecoder {
    public int index = -1;
    public String key;
    public SerializerModule serializersModule;
    public ArgDecoder argDecoder;

    public final Object decodeArgument() {
        ArgDecoder decoder = this.argDecoder;
        String name = key;
        ArgParser parser = (ArgParser) ((LinkedHashMap) decoder.argParsers).get(name);
        Object value;
        if (parser != null) {
            value = parser.parse(name, (Bundle) decoder.savedState);
        } else {
            value = null;
        }
        // A missing parser and a parser returning null both end in failWith, because the argument
        // is treated as non-nullable.
        if (value != null) {
            return value;
        }
        Preconditions.failWith(key, "Unexpected null value for non-nullable argument ");
        return null;
    }

    @Override
    public final SerializerModule getSerializersModule() {
        return serializersModule;
    }

    @Override
    public final Object decodeValue() {
        return decodeArgument();
    }

    @Override
    public final boolean hasValue() {
        ArgDecoder decoder = this.argDecoder;
        String name = key;
        ArgParser parser = (ArgParser) ((LinkedHashMap) decoder.argParsers).get(name);
        // This does the same lookup as decodeArgument, but a null answer gives false instead of
        // failing.
        return (parser != null ? parser.parse(name, (Bundle) decoder.savedState) : null) != null;
    }

    @Override
    public final int decodeElementIndex(SerialDescriptor descriptor) {
        int i = index;
        String name;
        ArgDecoder decoder;
        do {
            i++;
            // Names missing from the Bundle are skipped, and -1 ends decoding. Example: index 0
            // and elements a, b, c with only c saved gives 2, then -1.
            if (i >= descriptor.getElementsCount()) {
                return -1;
            }
            name = descriptor.getElementName(i);
            decoder = this.argDecoder;
        } while (!((Bundle) decoder.savedState).containsKey(name));
        index = i;
        key = name;
        return i;
    }

    @Override
    public final Object decodeSerializableValue(KSerializer serializer) {
        return decodeArgument();
    }

    @Override
    public final Decoder beginStructure(SerialDescriptor descriptor) {
        // A single-element descriptor gets element 0 chosen up front, because decodeElementIndex
        // only looks past index.
        if (DescriptorChecks.isSingleElement(descriptor)) {
            key = descriptor.getElementName(0);
            index = 0;
        }
        return this;
    }
}
