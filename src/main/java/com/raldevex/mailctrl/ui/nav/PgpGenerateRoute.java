/*
 * Describes a navigation destination for key generation, optionally tied to an account id that may
 * be null, and converts it to and from a serial form with one optional element. Decoding leaves
 * accountId null when the element is absent. Encoding may skip the element entirely when it is
 * null, so a null route can round-trip through an empty structure. Equality and hashing both use
 * the single field and accept null as a valid value.
 */
package com.raldevex.mailctrl.ui.nav;

import java.lang.invoke.VarHandle;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import unnamed.BuiltinSerializers;
import unnamed.Coroutines;
import unnamed.Generated;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import unnamed.PathBuilderFactory;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.GeneratedSerializer;
import unnamed.StructureEncoder;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.UnknownFieldException;

@Serializable
public final class PgpGenerateRoute {

    public static final Companion Companion = new Companion();

    public String accountId;

    public PgpGenerateRoute(String accountId) {
        super();
        this.accountId = accountId;
    }

    public PgpGenerateRoute() {
        super();
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PgpGenerateRoute)) {
            return false;
        }
        PgpGenerateRoute pgpGenerateRoute = (PgpGenerateRoute) other;
        return Coroutines.areEqual(accountId, pgpGenerateRoute.accountId);
    }

    @Override
    public final int hashCode() {
        // Null maps to hash 0, so an account-less route hashes consistently with equals.
        return accountId == null ? 0 : accountId.hashCode();
    }

    @Override
    public final String toString() {
        String string = accountId;
        return PathBuilderFactory.concat("PgpGenerateRoute(accountId=", string, ")");
    }

    @Generated
    public static final class $serializer implements GeneratedSerializer {
        public static final int $stable = 0;
        public static final $serializer INSTANCE = new $serializer();
        private static final SerialDescriptor descriptor;

        private $serializer() {
            super();
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final KSerializer[] childSerializers() {
            // The element's text serializer is wrapped as nullable, so a null accountId can be
            // both written and read.
            return new KSerializer[]{BuiltinSerializers.nullable(StringSerializer.INSTANCE)};
        }

        @Override
        public final PgpGenerateRoute deserialize(Decoder decoder) {
            SerialDescriptor descriptor2 = $serializer.descriptor;
            CompositeDecoder compositeDecoder = decoder.beginStructure(descriptor2);
            boolean isInt = true;
            int bitMask1 = 0;
            String obj = null;
            while (isInt) {
                int decodeElementIndex = compositeDecoder.decodeElementIndex(descriptor2);
                if (decodeElementIndex != -1) {
                    if (decodeElementIndex != 0) {
                        // Only index 0 is known; any other index besides -1 aborts decoding.
                        throw new UnknownFieldException(decodeElementIndex);
                    }
                    // Reads through the nullable path, so an explicit null in the input yields a
                    // null accountId and still sets bit 0.
                    obj = (String) compositeDecoder.decodeNullableSerializableElement(descriptor2, 0, StringSerializer.INSTANCE, obj);
                    bitMask1 |= 1;
                } else {
                    isInt = false;
                }
            }
            compositeDecoder.endStructure(descriptor2);
            // Unlike the required-field routes, there is no missing-field check here, because an
            // absent element is allowed.
            PgpGenerateRoute pgpGenerateRoute = new PgpGenerateRoute();
            // the element is optional and defaults to null
            if (bitMask1 == 0) {
                pgpGenerateRoute.accountId = null;
            } else {
                pgpGenerateRoute.accountId = obj;
            }
            // Orders the store to accountId before the new route's reference is published.
            VarHandle.storeStoreFence();
            return pgpGenerateRoute;
        }

        public final void serialize(Encoder e, PgpGenerateRoute pgpGenerateRoute) {
            SerialDescriptor descriptor2 = $serializer.descriptor;
            CompositeEncoder beginStructure = e.beginStructure(descriptor2);
            // Skips the element only when the encoder declines defaults and accountId is null. For
            // example, a null route under such an encoder writes an empty structure, which
            // deserialize turns back into null because its mask stays 0.
            if (beginStructure.shouldEncodeElementDefault(descriptor2, 0) || pgpGenerateRoute.accountId != null) {
                beginStructure.encodeNullableSerializableElement(descriptor2, 0, StringSerializer.INSTANCE, pgpGenerateRoute.accountId);
            }
            beginStructure.endStructure(descriptor2);
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return StructureEncoder.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            // Untyped bridge that casts to PgpGenerateRoute before delegating.
            serialize(encoder, (PgpGenerateRoute) value);
        }

        static {
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.raldevex.mailctrl.ui.nav.PgpGenerateRoute", INSTANCE, 1);
            // The true flag marks accountId as optional, which is why deserialize accepts a zero
            // mask.
            pluginGeneratedSerialDescriptor.addElement("accountId", true);
            descriptor = pluginGeneratedSerialDescriptor;
        }
    }

    public static final class Companion {
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }
}
