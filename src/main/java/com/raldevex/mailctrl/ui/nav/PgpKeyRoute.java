/*
 * Describes a navigation destination for a single key identified by a fingerprint string, and
 * converts it to and from a serial form with one required element. No constructor takes the
 * fingerprint, so instances come from deserialize or from assigning the public field after default
 * construction. The serializer writes the fingerprint as element 0 and reads it back, failing if
 * it never appears. The companion returns that shared serializer instance.
 */
package com.raldevex.mailctrl.ui.nav;

import java.lang.invoke.VarHandle;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import unnamed.Coroutines;
import unnamed.Generated;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import unnamed.PathBuilderFactory;
import unnamed.SelectionOps;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.GeneratedSerializer;
import unnamed.StructureEncoder;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.UnknownFieldException;

@Serializable
public final class PgpKeyRoute {

    public static final Companion Companion = new Companion();

    public String fingerprint;

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PgpKeyRoute)) {
            return false;
        }
        PgpKeyRoute pgpKeyRoute = (PgpKeyRoute) other;
        return Coroutines.areEqual(fingerprint, pgpKeyRoute.fingerprint);
    }

    @Override
    public final int hashCode() {
        // Uses the fingerprint's own hash, which matches equals comparing only that field.
        return fingerprint.hashCode();
    }

    @Override
    public final String toString() {
        String string = fingerprint;
        return PathBuilderFactory.concat("PgpKeyRoute(fingerprint=", string, ")");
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
            // A single text element for the fingerprint.
            return new KSerializer[]{StringSerializer.INSTANCE};
        }

        @Override
        public final PgpKeyRoute deserialize(Decoder decoder) {
            SerialDescriptor descriptor2 = $serializer.descriptor;
            CompositeDecoder compositeDecoder = decoder.beginStructure(descriptor2);
            boolean isInt = true;
            int bitMask1 = 0;
            String obj = null;
            while (isInt) {
                int decodeElementIndex = compositeDecoder.decodeElementIndex(descriptor2);
                if (decodeElementIndex != -1) {
                    if (decodeElementIndex != 0) {
                        // Any index other than 0 or -1 aborts decoding.
                        throw new UnknownFieldException(decodeElementIndex);
                    }
                    obj = compositeDecoder.decodeStringElement(descriptor2, 0);
                    // A repeated fingerprint element overwrites the earlier one, and the mask
                    // stays 1.
                    bitMask1 |= 1;
                } else {
                    isInt = false;
                }
            }
            compositeDecoder.endStructure(descriptor2);
            // An exact comparison works because bit 0 is the only bit that can be set; an empty
            // structure leaves the mask at 0 and triggers the missing-field error.
            if (1 != bitMask1) {
                SelectionOps.throwMissingFieldException(bitMask1, 1, INSTANCE.getDescriptor());
                // Reached only if the preceding call returns; throwing null then fails rather than
                // returning a route with no fingerprint.
                throw null;
            }
            PgpKeyRoute pgpKeyRoute = new PgpKeyRoute();
            pgpKeyRoute.fingerprint = obj;
            // Orders the store to fingerprint before the new route's reference is published.
            VarHandle.storeStoreFence();
            return pgpKeyRoute;
        }

        public final void serialize(Encoder e, PgpKeyRoute pgpKeyRoute) {
            SerialDescriptor descriptor2 = $serializer.descriptor;
            CompositeEncoder beginStructure = e.beginStructure(descriptor2);
            // Always written, because the element is required.
            beginStructure.encodeStringElement(descriptor2, 0, pgpKeyRoute.fingerprint);
            beginStructure.endStructure(descriptor2);
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return StructureEncoder.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            serialize(encoder, (PgpKeyRoute) value);
        }

        static {
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.raldevex.mailctrl.ui.nav.PgpKeyRoute", INSTANCE, 1);
            // The false flag marks fingerprint as required, which matches the mask check in
            // deserialize.
            pluginGeneratedSerialDescriptor.addElement("fingerprint", false);
            descriptor = pluginGeneratedSerialDescriptor;
        }
    }

    public static final class Companion {
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }
}
