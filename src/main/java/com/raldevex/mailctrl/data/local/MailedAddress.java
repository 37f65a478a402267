/*
 * Holds one mailed address with its display name, a count and a last value, and converts it to and
 * from kotlinx.serialization formats through the nested $serializer, reached by
 * Companion.serializer(). Only email is required when decoding. name, count and last fall back to
 * "", 1 and 0L when absent. serialize leaves those fields out when they equal their defaults,
 * unless the encoder asks for defaults, so a round trip restores the same values. equals, hashCode
 * and toString all cover the same four fields.
 */
package com.raldevex.mailctrl.data.local;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.Serializable;
import unnamed.HashUtils;
import unnamed.PathBuilderFactory;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.internal.LongSerializer;
import unnamed.SelectionOps;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import unnamed.Generated;
import unnamed.IntSerializer;
import unnamed.KeyBytes;
import unnamed.ListUtils;

@Serializable
public final class MailedAddress {
    public static final Companion Companion = new Companion();
    /**
     * Required when decoding. hashCode calls email.hashCode() directly, so a null email makes
     * hashCode throw NullPointerException.
     */
    public String email;
    public String name;
    /**
     * When decoding input that lacks this element, it becomes 1, not 0.
     */
    public int count;
    public long last;

    /**
     * Strings are compared through ListUtils.areEqual and numbers by value, over the same four
     * fields that hashCode mixes, so equal objects hash alike.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MailedAddress)) {
            return false;
        }
        MailedAddress mailedAddress = (MailedAddress) obj;
        return ListUtils.areEqual(this.email, mailedAddress.email) && ListUtils.areEqual(this.name, mailedAddress.name) && this.count == mailedAddress.count && this.last == mailedAddress.last;
    }

    /**
     * Feeds email.hashCode() * 31 into HashUtils.mixString with name, passes that into
     * PathBuilderFactory.mixInt with count, and adds Long.hashCode(last).
     */
    @Override
    public final int hashCode() {
        return Long.hashCode(this.last) + PathBuilderFactory.mixInt(this.count, HashUtils.mixString(this.email.hashCode() * 31, 31, this.name), 31);
    }

    @Override
    public final String toString() {
        String str = this.email;
        String str2 = this.name;
        int i = this.count;
        long j = this.last;
        StringBuilder m = PathBuilderFactory.builderOf("MailedAddress(email=", str, ", name=", str2, ", count=");
        m.append(i);
        m.append(", last=");
        m.append(j);
        m.append(")");
        return m.toString();
    }

    @Generated
    public static final class $serializer implements GeneratedSerializer {
        public static final int $stable = 0;
        public static final $serializer INSTANCE = new $serializer();
        private static final SerialDescriptor descriptor;

        static {
            // The boolean marks an element as optional: email is false, so it is required. Indices
            // 0 to 3 here must match the order in childSerializers and the cases in deserialize.
            PluginGeneratedSerialDescriptor modelDescriptor = new PluginGeneratedSerialDescriptor("com.raldevex.mailctrl.data.local.MailedAddress", INSTANCE, 4);
            modelDescriptor.addElement("email", false);
            modelDescriptor.addElement("name", true);
            modelDescriptor.addElement("count", true);
            modelDescriptor.addElement("last", true);
            descriptor = modelDescriptor;
        }

        private $serializer() {
        }

        @Override
        public final KSerializer[] childSerializers() {
            // Positions match the descriptor indices: two strings for email and name, then an int
            // for count and a long for last.
            KSerializer[] serializers = new KSerializer[4];
            serializers[0] = StringSerializer.INSTANCE;
            serializers[1] = StringSerializer.INSTANCE;
            serializers[2] = IntSerializer.INSTANCE;
            serializers[3] = LongSerializer.INSTANCE;
            return serializers;
        }

        @Override
        public final MailedAddress deserialize(Decoder decoder) {
            SerialDescriptor descriptor = $serializer.descriptor;
            CompositeDecoder input = decoder.beginStructure(descriptor);
            boolean reading = true;
            // one bit per element that was present in the input
            int present = 0;
            String email = null;
            String name = null;
            int count = 0;
            long last = 0L;
            while (reading) {
                // decodeElementIndex returns -1 once no elements remain, which ends the loop. Any
                // index other than 0 to 3 throws UnknownElementException.
                int index = input.decodeElementIndex(descriptor);
                switch (index) {
                    case -1:
                        reading = false;
                        break;
                    case 0:
                        email = input.decodeStringElement(descriptor, 0);
                        present |= 1;
                        break;
                    case 1:
                        name = input.decodeStringElement(descriptor, 1);
                        present |= 2;
                        break;
                    case 2:
                        count = input.decodeIntElement(descriptor, 2);
                        present |= 4;
                        break;
                    case 3:
                        last = input.decodeLongElement(descriptor, 3);
                        present |= 8;
                        break;
                    default:
                        throw new UnknownFieldException(index);
                }
            }
            input.endStructure(descriptor);
            // Bit 1 stands for email. For example, input holding only name gives present = 2, and
            // 2 & 1 = 0, so the missing field is reported.
            if ((present & 1) != 1) {
                SelectionOps.throwMissingFields(present, 1, INSTANCE.getDescriptor());
                throw null;
            }
            MailedAddress mailedAddress = new MailedAddress();
            mailedAddress.email = email;
            if ((present & 2) == 0) {
                mailedAddress.name = "";
            } else {
                mailedAddress.name = name;
            }
            // The local count starts at 0, but an absent count yields 1 on the object. For
            // example, {"email":"x"} decodes to count 1.
            if ((present & 4) == 0) {
                mailedAddress.count = 1;
            } else {
                mailedAddress.count = count;
            }
            if ((present & 8) == 0) {
                mailedAddress.last = 0L;
            } else {
                mailedAddress.last = last;
            }
            return mailedAddress;
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        public final void serialize(Encoder encoder, MailedAddress mailedAddress) {
            SerialDescriptor descriptor = $serializer.descriptor;
            CompositeEncoder output = encoder.beginStructure(descriptor);
            output.encodeStringElement(descriptor, 0, mailedAddress.email);
            // An empty name is skipped unless defaults are requested, because deserialize restores
            // "" when the element is absent.
            if (output.shouldEncodeElementDefault(descriptor, 1) || !ListUtils.areEqual(mailedAddress.name, "")) {
                output.encodeStringElement(descriptor, 1, mailedAddress.name);
            }
            // A count of 1 is omitted, matching the default that deserialize fills in.
            if (output.shouldEncodeElementDefault(descriptor, 2) || mailedAddress.count != 1) {
                output.encodeIntElement(descriptor, 2, mailedAddress.count);
            }
            if (output.shouldEncodeElementDefault(descriptor, 3) || mailedAddress.last != 0L) {
                output.encodeLongElement(descriptor, 3, mailedAddress.last);
            }
            output.endStructure(descriptor);
        }

        /**
         * MailedAddress has no type parameters, so the shared empty array is returned.
         */
        @Override
        public KSerializer[] typeParametersSerializers() {
            return KeyBytes.EMPTY_SERIALIZERS;
        }

        /**
         * Bridge for the untyped interface. A non-MailedAddress argument fails the cast with
         * ClassCastException.
         */
        @Override
        public void serialize(Encoder encoder, Object obj) {
            serialize(encoder, (MailedAddress) obj);
        }
    }

    /**
     * Gives callers the single $serializer instance.
     */
    public static final class Companion {
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }
}
