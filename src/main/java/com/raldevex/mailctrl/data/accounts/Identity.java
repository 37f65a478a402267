/*
 * Holds an account's sender identity (email address, display name and signature) and serializes it
 * with a kotlinx.serialization plugin serializer reached through Companion.serializer(). The
 * nested $serializer writes email as required element 0, and name and signature as optional
 * elements 1 and 2. It leaves those two out when they equal the empty string. On reading, it
 * records which elements arrived in a bit mask, rejects input without email, and fills a missing
 * name or signature with the empty string, so writing and then reading an identity gives back
 * equal field values.
 */
package com.raldevex.mailctrl.data.accounts;

import java.lang.invoke.VarHandle;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.Serializable;
import unnamed.HashUtils;
import unnamed.PathBuilderFactory;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.UnknownFieldException;
import unnamed.SelectionOps;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import unnamed.Generated;
import unnamed.KeyBytes;
import unnamed.Coroutines;

@Serializable
public final class Identity {
    public static final Companion Companion;
    public String email;
    public String name;
    public String signature;

    @Override
    public final boolean equals(Object other) {
        return this == other || ((other instanceof Identity) && Coroutines.areEqual(this.email, ((Identity) other).email) && Coroutines.areEqual(this.name, ((Identity) other).name) && Coroutines.areEqual(this.signature, ((Identity) other).signature));
    }

    /**
     * Leaves all three fields null; deserialize uses it and then assigns every field before
     * returning the object.
     */
    public Identity() {
    }


    static {
        Companion = new Companion();
    }

    @Override
    public final int hashCode() {
        // Combines email, then name, then signature, in the same field set equals compares, so
        // equal identities hash alike; email and signature are dereferenced directly, so hashing
        // requires them non-null.
        int hash = HashUtils.mixString(email.hashCode() * 31, 31, name);
        return signature.hashCode() + hash;
    }

    @Override
    public final String toString() {
        return PathBuilderFactory.finish(PathBuilderFactory.startBuilder("Identity(email=", email, ", name=", name, ", signature="), signature, ")");
    }

    public Identity(String email, String name, String signature) {
        this.email = email;
        this.name = name;
        this.signature = signature;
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
            // Elements are declared in index order, and the boolean marks each as optional, so
            // email is the only element decoding insists on.
            PluginGeneratedSerialDescriptor elements = new PluginGeneratedSerialDescriptor("com.raldevex.mailctrl.data.accounts.Identity", instance, 3);
            elements.addElement("email", false);
            elements.addElement("name", true);
            elements.addElement("signature", true);
            descriptor = elements;
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            serialize(encoder, (Identity) value);
        }

        /**
         * Writes in descriptor index order: email always, and the other two only when they differ
         * from the empty-string default or the format asks for defaults to be encoded.
         */
        public final void serialize(Encoder value, Identity identity) {
            SerialDescriptor desc = descriptor;
            CompositeEncoder sc = value.beginStructure(desc);
            String email = identity.email;
            String signature = identity.signature;
            String name = identity.name;
            sc.encodeStringElement(desc, 0, email);
            // For Identity("a@b", "", "Bye") with defaults off, the output holds email and
            // signature but no name element.
            if (sc.shouldEncodeElementDefault(desc, 1) || !Coroutines.areEqual(name, "")) {
                sc.encodeStringElement(desc, 1, name);
            }
            if (sc.shouldEncodeElementDefault(desc, 2) || !Coroutines.areEqual(signature, "")) {
                sc.encodeStringElement(desc, 2, signature);
            }
            sc.endStructure(desc);
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return KeyBytes.EMPTY_SERIALIZERS;
        }

        @Override
        public final KSerializer[] childSerializers() {
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            return new KSerializer[]{stringSerializer, stringSerializer, stringSerializer};
        }

        @Override
        public final Identity deserialize(Decoder value) {
            SerialDescriptor desc = descriptor;
            CompositeDecoder sc = value.beginStructure(desc);
            boolean reading = true;
            // one bit per element that was present in the input
            int seen = 0;
            String email = null;
            String name = null;
            String signature = null;
            while (reading) {
                // decodeIndex gives the next element's index, or -1 once the structure has no more
                // elements; any value outside 0 to 2 is rejected.
                int index = sc.decodeElementIndex(desc);
                if (index != -1) {
                    if (index != 0) {
                        if (index != 1) {
                            if (index != 2) {
                                throw new UnknownFieldException(index);
                            }
                            signature = sc.decodeStringElement(desc, 2);
                            seen |= 4;
                            continue;
                        }
                        name = sc.decodeStringElement(desc, 1);
                        seen |= 2;
                        continue;
                    }
                    email = sc.decodeStringElement(desc, 0);
                    seen |= 1;
                    continue;
                }
                reading = false;
            }
            sc.endStructure(desc);

            // Bit 1 stands for email, the only required element; if it is unset,
            // throwMissingFields reports what is missing from the mask, and the throw after it
            // keeps construction from running should that call return.
            if (1 != (seen & 1)) {
                SelectionOps.throwMissingFields(seen, 1, INSTANCE.getDescriptor());
                throw null;
            }
            Identity identity = new Identity();
            identity.email = email;
            // A missing optional element takes the same empty-string default that serialize omits;
            // input with only email gives seen = 1, so name and signature both become "".
            if ((seen & 2) == 0) {
                identity.name = "";
            } else {
                identity.name = name;
            }
            if ((seen & 4) == 0) {
                identity.signature = "";
            } else {
                identity.signature = signature;
            }
            // Orders the field stores before the reference is returned, so a thread that receives
            // the object sees the assigned fields.
            VarHandle.storeStoreFence();
            return identity;
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

    }
}
