/*
 * Holds one sender identity made of an email, a name and a signature, all strings that default to
 * empty, and converts it to and from a structured format through the nested $serializer. Decoding
 * marks the elements it sees in a bit mask and fills the rest with empty strings, while encoding
 * leaves out empty strings unless the output asks for defaults, so a round trip gives back the
 * same identity.
 */
package com.raldevex.mailctrl.data.settings;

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
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import unnamed.Generated;
import unnamed.KeyBytes;
import unnamed.Coroutines;

@Serializable
public final class BackupIdentity {

    public static final Companion Companion = new Companion();

    public String email = "";
    public String name = "";
    public String signature = "";

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BackupIdentity)) {
            return false;
        }
        BackupIdentity o = (BackupIdentity) obj;
        if (!Coroutines.areEqual(this.email, o.email)) {
            return false;
        }
        if (!Coroutines.areEqual(this.name, o.name)) {
            return false;
        }
        if (!Coroutines.areEqual(this.signature, o.signature)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int emailHash = this.email.hashCode() * 31;
        int nameHash = HashUtils.hashString(emailHash, 31, this.name);
        return this.signature.hashCode() + nameHash;
    }

    @Override
    public final String toString() {
        String email = this.email;
        String name = this.name;
        String signature = this.signature;
        return PathBuilderFactory.finish(PathBuilderFactory.builderOf("BackupIdentity(email=", email, ", name=", name, ", signature="), signature, ")");
    }

    @Generated
    public static final class $serializer implements GeneratedSerializer {
        public static final int $stable = 0;
        public static final $serializer INSTANCE;
        private static final SerialDescriptor descriptor;

        static {
            $serializer identitySerializer = new $serializer();
            INSTANCE = identitySerializer;
            // Registers three elements, so email, name and signature take indices 0, 1 and 2
            // everywhere in this serializer.
            PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("com.raldevex.mailctrl.data.settings.BackupIdentity", identitySerializer, 3);
            pluginDescriptor.addElement("email", true);
            pluginDescriptor.addElement("name", true);
            pluginDescriptor.addElement("signature", true);
            descriptor = pluginDescriptor;
        }

        private $serializer() {
        }

        @Override
        public final KSerializer[] childSerializers() {
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            return new KSerializer[]{stringSerializer, stringSerializer, stringSerializer};
        }

        @Override
        public final BackupIdentity deserialize(Decoder decoder) {
            decoder.getClass();
            SerialDescriptor descriptor = $serializer.descriptor;
            CompositeDecoder input = decoder.beginStructure(descriptor);
            // One bit per field that was present in the input
            int presentMask = 0;
            String email = null;
            String name = null;
            String signature = null;
            boolean looping = true;
            while (looping) {
                int index = input.decodeElementIndex(descriptor);
                // A result of -1 skips the switch and clears looping, while any index other than
                // 0, 1 or 2 throws UnknownFieldError.
                if (index != -1) {
                    switch (index) {
                        case 0:
                            email = input.decodeStringElement(descriptor, 0);
                            presentMask |= 1;
                            continue;
                        case 1:
                            name = input.decodeStringElement(descriptor, 1);
                            presentMask |= 2;
                            continue;
                        case 2:
                            signature = input.decodeStringElement(descriptor, 2);
                            presentMask |= 4;
                            continue;
                        default:
                            throw new UnknownFieldException(index);
                    }
                }
                looping = false;
            }
            input.endStructure(descriptor);
            BackupIdentity o = new BackupIdentity();
            // Example: input holding only name gives mask 2, so name keeps its value and email and
            // signature become empty strings.
            if ((presentMask & 1) == 0) {
                o.email = "";
            } else {
                o.email = email;
            }
            if ((presentMask & 2) == 0) {
                o.name = "";
            } else {
                o.name = name;
            }
            if ((presentMask & 4) == 0) {
                o.signature = "";
            } else {
                o.signature = signature;
            }
            return o;
        }

        public final void serialize(Encoder encoder, BackupIdentity obj) {
            encoder.getClass();
            obj.getClass();
            String signature = obj.signature;
            String name = obj.name;
            String email = obj.email;
            SerialDescriptor descriptor = $serializer.descriptor;
            CompositeEncoder output = encoder.beginStructure(descriptor);
            // Fields equal to their defaults are written only when the format asks for defaults
            if (output.shouldEncodeElementDefault(descriptor, 0) || !Coroutines.areEqual(email, "")) {
                output.encodeStringElement(descriptor, 0, email);
            }
            if (output.shouldEncodeElementDefault(descriptor, 1) || !Coroutines.areEqual(name, "")) {
                output.encodeStringElement(descriptor, 1, name);
            }
            if (output.shouldEncodeElementDefault(descriptor, 2) || !Coroutines.areEqual(signature, "")) {
                output.encodeStringElement(descriptor, 2, signature);
            }
            output.endStructure(descriptor);
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return KeyBytes.EMPTY_SERIALIZERS;
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public void serialize(Encoder encoder, Object obj) {
            serialize(encoder, (BackupIdentity) obj);
        }
    }

    public static final class Companion {
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }

}
