/*
 * Navigation destination for one S/MIME certificate, identified by the mail address it belongs
 * to. Callers build it empty and set address; the serializer writes the address as its one
 * required element and reads it back, failing when it is missing.
 */
package com.raldevex.mailctrl.ui.nav;

import java.util.Objects;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.MissingFieldException;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;

import unnamed.Generated;

@Serializable
public final class SmimeCertRoute {

    public static final Companion Companion = new Companion();

    public String address;

    @Override
    public final boolean equals(Object other) {
        return this == other || other instanceof SmimeCertRoute && Objects.equals(address, ((SmimeCertRoute) other).address);
    }

    @Override
    public final int hashCode() {
        return address.hashCode();
    }

    @Override
    public final String toString() {
        return "SmimeCertRoute(address=" + address + ")";
    }

    @Generated
    public static final class $serializer implements GeneratedSerializer {
        public static final $serializer INSTANCE = new $serializer();
        private static final SerialDescriptor descriptor;

        static {
            PluginGeneratedSerialDescriptor generated = new PluginGeneratedSerialDescriptor("com.raldevex.mailctrl.ui.nav.SmimeCertRoute", INSTANCE, 1);
            generated.addElement("address", false);
            descriptor = generated;
        }

        private $serializer() {
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final KSerializer[] childSerializers() {
            return new KSerializer[]{StringSerializer.INSTANCE};
        }

        @Override
        public final SmimeCertRoute deserialize(Decoder decoder) {
            CompositeDecoder input = decoder.beginStructure(descriptor);
            String address = null;
            boolean seen = false;
            while (true) {
                int index = input.decodeElementIndex(descriptor);
                if (index == CompositeDecoder.DECODE_DONE) {
                    break;
                }
                if (index != 0) {
                    throw new UnknownFieldException(index);
                }
                address = input.decodeStringElement(descriptor, 0);
                seen = true;
            }
            input.endStructure(descriptor);
            if (!seen) {
                throw new MissingFieldException("address", descriptor.getSerialName());
            }
            SmimeCertRoute route = new SmimeCertRoute();
            route.address = address;
            return route;
        }

        public final void serialize(Encoder encoder, SmimeCertRoute value) {
            CompositeEncoder out = encoder.beginStructure(descriptor);
            out.encodeStringElement(descriptor, 0, value.address);
            out.endStructure(descriptor);
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            serialize(encoder, (SmimeCertRoute) value);
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }
    }

    public static final class Companion {
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }
}
