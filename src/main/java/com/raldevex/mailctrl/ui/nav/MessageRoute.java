/*
 * Describes a navigation destination for a single message, keyed by an account id, a folder and a
 * long uid, and converts it to and from a structured serial form. The nested serializer writes the
 * three values as elements 0, 1 and 2 and reads them back in whatever order the decoder yields. It
 * throws unless every element was seen. The companion exposes that one serializer instance, and
 * its descriptor is filled once in the static block. equals, hashCode and toString all use the
 * same three fields.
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
import unnamed.HashUtils;
import kotlinx.serialization.internal.LongSerializer;
import unnamed.PathBuilderFactory;
import unnamed.SelectionOps;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.GeneratedSerializer;
import unnamed.StructureEncoder;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.UnknownFieldException;

@Serializable
public final class MessageRoute {

    /**
     * Static entry point; serializer() on it returns $serializer.INSTANCE.
     */
    public static final Companion Companion = new Companion();

    public String accountId;
    public String folder;
    public long uid;

    public MessageRoute(String accountId, String folder, long uid) {
        super();
        this.accountId = accountId;
        this.folder = folder;
        this.uid = uid;
    }

    /**
     * Leaves the fields at null and zero; deserialize builds through this and assigns each field
     * afterwards.
     */
    public MessageRoute() {
        super();
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MessageRoute)) {
            return false;
        }
        MessageRoute messageRoute = (MessageRoute) other;
        if (!Coroutines.areEqual(accountId, messageRoute.accountId)) {
            return false;
        }
        if (!Coroutines.areEqual(folder, messageRoute.folder)) {
            return false;
        }
        return uid == messageRoute.uid;
    }

    @Override
    public final int hashCode() {
        // accountId's hash is scaled by 31 and combined with folder through HashUtils.combine, and
        // uid's Long.hashCode is added at the end, so all three fields affect the result.
        int result = accountId.hashCode() * 31;
        result = HashUtils.combine(result, 31, folder);
        return Long.hashCode(uid) + result;
    }

    @Override
    public final String toString() {
        String string = accountId;
        String string2 = folder;
        long j = uid;
        return PathBuilderFactory.startBuilder("MessageRoute(accountId=", string, ", folder=", string2, ", uid=").append(j).append(")").toString();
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
            // Position in this array corresponds to the element index: text for 0 and 1, and long
            // for 2 (uid).
            return new KSerializer[]{
                    StringSerializer.INSTANCE,
                    StringSerializer.INSTANCE,
                    LongSerializer.INSTANCE
            };
        }

        @Override
        public final MessageRoute deserialize(Decoder decoder) {
            SerialDescriptor descriptor2 = $serializer.descriptor;
            CompositeDecoder compositeDecoder = decoder.beginStructure(descriptor2);
            // Stays true until the decoder reports -1, which ends the read loop.
            boolean isInt = true;
            // bit n is set once element n has been read
            int bitMask1 = 0;
            String obj = null;
            String obj2 = null;
            long j = 0;
            while (isInt) {
                // Dispatches on the index the decoder reports, so the input order does not matter;
                // reading the same index twice keeps the later value.
                int decodeElementIndex = compositeDecoder.decodeElementIndex(descriptor2);
                if (decodeElementIndex != -1) {
                    if (decodeElementIndex != 0) {
                        if (decodeElementIndex != 1) {
                            if (decodeElementIndex != 2) {
                                // Indices outside 0 to 2, other than -1, raise an
                                // UnknownIndexException.
                                throw new UnknownFieldException(decodeElementIndex);
                            }
                            j = compositeDecoder.decodeLongElement(descriptor2, 2);
                            bitMask1 |= 4;
                        } else {
                            obj2 = compositeDecoder.decodeStringElement(descriptor2, 1);
                            bitMask1 |= 2;
                        }
                    } else {
                        obj = compositeDecoder.decodeStringElement(descriptor2, 0);
                        bitMask1 |= 1;
                    }
                } else {
                    isInt = false;
                }
            }
            // The structure is closed before the completeness check, whatever its outcome.
            compositeDecoder.endStructure(descriptor2);
            // The mask must contain bits 1, 2 and 4. For example, when only folder and uid were
            // read, the mask is 2 | 4 = 6, and 6 & 7 = 6, not 7, so the missing-field path runs
            // for accountId.
            if (7 != (bitMask1 & 7)) {
                SelectionOps.throwMissingFieldException(bitMask1, 7, INSTANCE.getDescriptor());
                // Reached only if the preceding call returns; throwing null then ends the method
                // with a NullPointerException rather than a partially filled route.
                throw null;
            }
            MessageRoute messageRoute = new MessageRoute();
            messageRoute.accountId = obj;
            messageRoute.folder = obj2;
            messageRoute.uid = j;
            // Keeps the field stores ordered before any later store that hands the new route to
            // another thread.
            VarHandle.storeStoreFence();
            return messageRoute;
        }

        public final void serialize(Encoder e, MessageRoute messageRoute) {
            SerialDescriptor descriptor2 = $serializer.descriptor;
            CompositeEncoder beginStructure = e.beginStructure(descriptor2);
            // Every element is written, in the same 0, 1, 2 order the descriptor declares.
            beginStructure.encodeStringElement(descriptor2, 0, messageRoute.accountId);
            beginStructure.encodeStringElement(descriptor2, 1, messageRoute.folder);
            beginStructure.encodeLongElement(descriptor2, 2, messageRoute.uid);
            beginStructure.endStructure(descriptor2);
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return StructureEncoder.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            // Untyped bridge; a value that is not a MessageRoute fails at the cast.
            serialize(encoder, (MessageRoute) value);
        }

        static {
            // The descriptor declares three elements, all marked required by the false flag, which
            // is the condition the mask 7 check verifies.
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.raldevex.mailctrl.ui.nav.MessageRoute", INSTANCE, 3);
            pluginGeneratedSerialDescriptor.addElement("accountId", false);
            pluginGeneratedSerialDescriptor.addElement("folder", false);
            pluginGeneratedSerialDescriptor.addElement("uid", false);
            descriptor = pluginGeneratedSerialDescriptor;
        }
    }

    public static final class Companion {
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }
}
