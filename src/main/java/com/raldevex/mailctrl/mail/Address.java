package com.raldevex.mailctrl.mail;

import java.lang.invoke.VarHandle;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import unnamed.Generated;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import unnamed.HashUtils;
import unnamed.KeyBytes;
import unnamed.MissingFields;
import unnamed.ObjectUtils;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.Serializable;
import unnamed.StringUtils;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.UnknownFieldException;

@Serializable
public final class Address {
    public static final Companion Companion = new Companion();
    public String name;
    public String email;

    public final String displayName() {
        String str = this.name;
        return StringUtils.isBlank(str) ? this.email : str;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            return !(obj instanceof Address) ? false : !ObjectUtils.areEqual(this.name, ((Address) obj).name) ? false
                    : ObjectUtils.areEqual(this.email, ((Address) obj).email);
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        return this.email.hashCode() + (this.name.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return HashUtils.concat("Address(name=", this.name, ", email=", this.email, ")");
    }

    @Generated
    public static final class $serializer implements GeneratedSerializer {
        public static final $serializer INSTANCE;
        private static final SerialDescriptor descriptor;
        public static final int $stable = 0;

        static {
            $serializer addressSerializer = new $serializer();
            INSTANCE = addressSerializer;
            PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("com.raldevex.mailctrl.mail.Address",
                    addressSerializer, 2);
            generatedDescriptor.addElement("name", false);
            generatedDescriptor.addElement("email", false);
            descriptor = generatedDescriptor;
        }

        private $serializer() {
        }

        @Override
        public final KSerializer<?>[] childSerializers() {
            return new KSerializer[]{StringSerializer.INSTANCE, StringSerializer.INSTANCE};
        }

        @Override
        public final Address deserialize(Decoder decoder) {
            SerialDescriptor serialDescriptor = descriptor;
            CompositeDecoder valueDecoderA = decoder.beginStructure(serialDescriptor);
            boolean z = true;
            int i2 = 0;
            String str3 = null;
            String str4 = null;
            while (z) {
                int iDecodeElementIndex = valueDecoderA.decodeElementIndex(serialDescriptor);
                if (iDecodeElementIndex == -1) {
                    z = false;
                } else if (iDecodeElementIndex == 0) {
                    str3 = valueDecoderA.decodeStringElement(serialDescriptor, 0);
                    i2 |= 1;
                } else {
                    if (iDecodeElementIndex != 1) {
                        throw new UnknownFieldException(iDecodeElementIndex);
                    }
                    str4 = valueDecoderA.decodeStringElement(serialDescriptor, 1);
                    i2 |= 2;
                }
            }
            valueDecoderA.endStructure(serialDescriptor);
            // Both elements are required
            if (3 != (i2 & 3)) {
                MissingFields.throwMissingField(i2, 3, INSTANCE.getDescriptor());
                throw null;
            }
            Address address = new Address();
            address.name = str3;
            address.email = str4;
            VarHandle.storeStoreFence();
            return address;
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        public final void serialize(Encoder encoder, Address address) {
            SerialDescriptor serialDescriptor = descriptor;
            CompositeEncoder keyBytesA = encoder.beginStructure(serialDescriptor);
            keyBytesA.encodeStringElement(serialDescriptor, 0, address.name);
            keyBytesA.encodeStringElement(serialDescriptor, 1, address.email);
            keyBytesA.endStructure(serialDescriptor);
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            return KeyBytes.EMPTY;
        }

        @Override
        public void serialize(Encoder encoder, Object o) {
            serialize(encoder, (Address) o);
        }
    }

    public static final class Companion {
        public final KSerializer<Address> serializer() {
            return $serializer.INSTANCE;
        }
    }
}
