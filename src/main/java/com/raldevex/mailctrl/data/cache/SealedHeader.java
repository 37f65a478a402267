/*
 * Describes a cached message header (sender name and email, tags, subject, message id and
 * reference list) and serializes it with a plugin serializer whose element names are n, e, t, s, m
 * and r. Every element is optional. serialize leaves out any field equal to its default: null for
 * name, email and messageId, the shared empty list for tags and references, and the empty string
 * for subject. deserialize restores that same default for any element missing from the input. The
 * two list elements use serializers created lazily from the static serializers array, which
 * serialize, deserialize and childSerializers all index by element position.
 */
package com.raldevex.mailctrl.data.cache;

import java.lang.invoke.VarHandle;
import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.Serializable;
import unnamed.LazyMode;
import unnamed.HashUtils;
import unnamed.Lazies;
import unnamed.PathBuilderFactory;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import unnamed.Generated;
import unnamed.SerializerProvider;
import unnamed.EmptyItems;
import unnamed.LazyValue;
import unnamed.KeyBytes;
import unnamed.Coroutines;
import unnamed.SerializerUtils;

@Serializable
public final class SealedHeader {
    public static final Companion Companion;
    /**
     * Indexed by element position; only positions 2 (tags) and 5 (references) hold lazily created
     * list serializers, while the string positions stay null because they use Serializer.INSTANCE
     * directly.
     */
    public static final LazyValue[] serializers;
    public String email;
    public String name;
    public List references;
    public List tags;
    public String messageId;
    public String subject;

    @Override
    public final boolean equals(Object other) {
        return this == other || ((other instanceof SealedHeader) && Coroutines.areEqual(this.name, ((SealedHeader) other).name) && Coroutines.areEqual(this.email, ((SealedHeader) other).email) && Coroutines.areEqual(this.tags, ((SealedHeader) other).tags) && Coroutines.areEqual(this.subject, ((SealedHeader) other).subject) && Coroutines.areEqual(this.messageId, ((SealedHeader) other).messageId) && Coroutines.areEqual(this.references, ((SealedHeader) other).references));
    }

    /**
     * Leaves every field null; deserialize fills all six before returning.
     */
    public SealedHeader() {
    }

    static {
        Companion = new Companion();
        serializers = new LazyValue[]{null, null, Lazies.create(LazyMode.PUBLICATION, new SerializerProvider((byte) 3)), null, null, Lazies.create(LazyMode.PUBLICATION, new SerializerProvider((byte) 4))};
    }

    @Override
    public final int hashCode() {
        // Null name, email and messageId contribute 0, while tags, subject and references are
        // hashed without null checks; the six-argument constructor and deserialize always set
        // those three to non-null values.
        int hash = (name == null ? 0 : name.hashCode()) * 31;
        hash = (hash + (email == null ? 0 : email.hashCode())) * 31;
        int withSubject = HashUtils.mixString(HashUtils.mixList(tags, hash, 31), 31, subject);
        hash = (withSubject + (messageId != null ? messageId.hashCode() : 0)) * 31;
        return references.hashCode() + hash;
    }

    @Override
    public final String toString() {
        // Uses the serial element names as labels, in element order.
        return PathBuilderFactory.startBuilder("SealedHeader(n=", name, ", e=", email, ", t=").append(tags).append(", s=").append(subject).append(", m=")
                .append(messageId).append(", r=").append(references).append(")").toString();
    }

    public SealedHeader(String name, String email, List tags, String subject, String messageId, List references) {
        // Dereferencing rejects a null tags, subject or references with a NullPointerException,
        // while name, email and messageId may be null.
        tags.getClass();
        subject.getClass();
        references.getClass();
        this.name = name;
        this.email = email;
        this.tags = tags;
        this.subject = subject;
        this.messageId = messageId;
        this.references = references;
    }

    public static final class Companion {

        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }

    @Generated
    public static final class $serializer implements GeneratedSerializer {

        public static final int $stable = 0;
        public static final $serializer INSTANCE;
        private static final SerialDescriptor descriptor;


        private $serializer() {
        }

        static {
            $serializer instance;
            instance = new $serializer();
            INSTANCE = instance;
            // Six elements, all marked optional, so decoding never fails for a missing field.
            PluginGeneratedSerialDescriptor elements = new PluginGeneratedSerialDescriptor("com.raldevex.mailctrl.data.cache.SealedHeader", instance, 6);
            elements.addElement("n", true);
            elements.addElement("e", true);
            elements.addElement("t", true);
            elements.addElement("s", true);
            elements.addElement("m", true);
            elements.addElement("r", true);
            descriptor = elements;
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            serialize(encoder, (SealedHeader) value);
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return KeyBytes.EMPTY_SERIALIZERS;
        }

        @Override
        public final KSerializer[] childSerializers() {
            LazyValue[] lazySerializers = SealedHeader.serializers;
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            // Element types in index order: nullable strings at 0, 1 and 4, a plain string for
            // subject at 3, and the lazily created list serializers at 2 and 5.
            return new KSerializer[]{SerializerUtils.nullable(stringSerializer), SerializerUtils.nullable(stringSerializer), (KSerializer) lazySerializers[2].getValue(), stringSerializer, SerializerUtils.nullable(stringSerializer), (KSerializer) lazySerializers[5].getValue()};
        }

        public final void serialize(Encoder encoder, SealedHeader seal) {
            List references = seal.references;
            String messageId = seal.messageId;
            String subject = seal.subject;
            List tags = seal.tags;
            String email = seal.email;
            String name = seal.name;
            SerialDescriptor desc = descriptor;
            CompositeEncoder sc = encoder.beginStructure(desc);
            LazyValue[] lazySerializers = SealedHeader.serializers;
            // Each element is written only when it differs from its default or the format asks for
            // defaults. A header with only subject "Hi" set and both lists equal to
            // EmptyItems.INSTANCE encodes just element 3.
            if (sc.shouldEncodeElementDefault(desc, 0) || name != null) {
                sc.encodeNullableSerializableElement(desc, 0, StringSerializer.INSTANCE, name);
            }
            if (sc.shouldEncodeElementDefault(desc, 1) || email != null) {
                sc.encodeNullableSerializableElement(desc, 1, StringSerializer.INSTANCE, email);
            }
            boolean encodeDefaults = sc.shouldEncodeElementDefault(desc, 2);
            List empty = EmptyItems.INSTANCE;
            // Lists are compared with EmptyItems.INSTANCE, the same object deserialize assigns
            // when t or r is absent.
            if (encodeDefaults || !Coroutines.areEqual(tags, empty)) {
                sc.encodeSerializableElement(desc, 2, (KSerializer) lazySerializers[2].getValue(), tags);
            }
            if (sc.shouldEncodeElementDefault(desc, 3) || !Coroutines.areEqual(subject, "")) {
                sc.encodeStringElement(desc, 3, subject);
            }
            if (sc.shouldEncodeElementDefault(desc, 4) || messageId != null) {
                sc.encodeNullableSerializableElement(desc, 4, StringSerializer.INSTANCE, messageId);
            }
            if (sc.shouldEncodeElementDefault(desc, 5) || !Coroutines.areEqual(references, empty)) {
                sc.encodeSerializableElement(desc, 5, (KSerializer) lazySerializers[5].getValue(), references);
            }
            sc.endStructure(desc);
        }

        @Override
        public final SealedHeader deserialize(Decoder decoder) {
            // Rejects a null decoder before any decoding starts.
            decoder.getClass();
            SerialDescriptor desc = descriptor;
            CompositeDecoder sc = decoder.beginStructure(desc);
            LazyValue[] lazySerializers = SealedHeader.serializers;
            boolean reading = true;
            // one bit per element that was present in the input
            int seen = 0;
            String name = null;
            String email = null;
            List tags = null;
            String subject = null;
            String messageId = null;
            List references = null;
            while (reading) {
                int index = sc.decodeElementIndex(desc);
                // -1 ends the loop, and any index beyond 5 throws UnknownIndexException.
                switch (index) {
                    case -1:
                        reading = false;
                        continue;
                    case 0:
                        // The current value is passed back in, so if the element repeats, the
                        // serializer has the earlier value available.
                        name = (String) sc.decodeNullableSerializableElement(desc, 0, StringSerializer.INSTANCE, name);
                        seen |= 1;
                        continue;
                    case 1:
                        email = (String) sc.decodeNullableSerializableElement(desc, 1, StringSerializer.INSTANCE, email);
                        seen |= 2;
                        continue;
                    case 2:
                        tags = (List) sc.decodeSerializableElement(desc, 2, (KSerializer) lazySerializers[2].getValue(), tags);
                        seen |= 4;
                        continue;
                    case 3:
                        subject = sc.decodeStringElement(desc, 3);
                        seen |= 8;
                        continue;
                    case 4:
                        messageId = (String) sc.decodeNullableSerializableElement(desc, 4, StringSerializer.INSTANCE, messageId);
                        // The bits 1, 2, 4, 8, 0x10 and 0x20 mark elements 0 to 5 in order.
                        seen |= 0x10;
                        continue;
                    case 5:
                        references = (List) sc.decodeSerializableElement(desc, 5, (KSerializer) lazySerializers[5].getValue(), references);
                        seen |= 0x20;
                        continue;
                    default:
                        throw new UnknownFieldException(index);
                }
            }
            sc.endStructure(desc);

            // Each absent element gets the default that serialize omits. For input holding only s
            // = "Hi", seen is 8, so name, email and messageId become null, and tags and references
            // become EmptyItems.INSTANCE.
            SealedHeader header = new SealedHeader();
            if ((seen & 1) == 0) {
                header.name = null;
            } else {
                header.name = name;
            }
            if ((seen & 2) == 0) {
                header.email = null;
            } else {
                header.email = email;
            }
            List empty = EmptyItems.INSTANCE;
            if ((seen & 4) == 0) {
                header.tags = empty;
            } else {
                header.tags = tags;
            }
            if ((seen & 8) == 0) {
                header.subject = "";
            } else {
                header.subject = subject;
            }
            if ((seen & 0x10) == 0) {
                header.messageId = null;
            } else {
                header.messageId = messageId;
            }
            if ((seen & 0x20) == 0) {
                header.references = empty;
            } else {
                header.references = references;
            }
            // Field stores are ordered before the header is returned, so a thread receiving it
            // sees the assigned values.
            VarHandle.storeStoreFence();
            return header;
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

    }
}
