/*
 * Describes a navigation destination for one conversation, identified by an account id, a folder
 * name and a numeric uid, and converts it to and from a structured serial form. The nested
 * serializer writes the three values as elements 0, 1 and 2 in that order. It reads them back in
 * any order and builds the object only after all three have arrived. The companion hands out the
 * single serializer instance, whose descriptor is built once in a static block and shared by
 * encoding and decoding. Equality and hashing cover all three fields, so routes with the same
 * triple are interchangeable as map or set keys.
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
public final class ConversationRoute {

    /**
     * Static entry point whose serializer() returns the shared $serializer.INSTANCE.
     */
    public static final Companion Companion = new Companion();

    public String accountId;
    public String folder;
    public long uid;

    public ConversationRoute(String accountId, String folder, long uid) {
        super();
        this.accountId = accountId;
        this.folder = folder;
        this.uid = uid;
    }

    /**
     * Leaves both strings null and uid at zero; deserialize relies on this and then assigns every
     * field directly.
     */
    public ConversationRoute() {
        super();
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ConversationRoute)) {
            return false;
        }
        ConversationRoute conversationRoute = (ConversationRoute) other;
        if (!Coroutines.areEqual(accountId, conversationRoute.accountId)) {
            return false;
        }
        if (!Coroutines.areEqual(folder, conversationRoute.folder)) {
            return false;
        }
        return uid == conversationRoute.uid;
    }

    @Override
    public final int hashCode() {
        // Uses the 31-multiplier scheme: accountId's hash times 31, folded with folder through
        // HashUtils.combine, and then uid's Long.hashCode added last.
        int result = accountId.hashCode() * 31;
        result = HashUtils.combine(result, 31, folder);
        return Long.hashCode(uid) + result;
    }

    @Override
    public final String toString() {
        String string = accountId;
        String string2 = folder;
        long j = uid;
        return PathBuilderFactory.startBuilder("ConversationRoute(accountId=", string, ", folder=", string2, ", uid=").append(j).append(")").toString();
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
            // The order must match the element indices in the descriptor: two text serializers for
            // accountId and folder, then a long serializer for uid.
            return new KSerializer[]{
                    StringSerializer.INSTANCE,
                    StringSerializer.INSTANCE,
                    LongSerializer.INSTANCE
            };
        }

        @Override
        public final ConversationRoute deserialize(Decoder decoder) {
            SerialDescriptor descriptor2 = $serializer.descriptor;
            CompositeDecoder compositeDecoder = decoder.beginStructure(descriptor2);
            // Loop flag that stays true until the decoder returns -1 as the element index.
            boolean isInt = true;
            // bit n is set once element n has been read
            int bitMask1 = 0;
            String obj = null;
            String obj2 = null;
            long j = 0;
            while (isInt) {
                // Elements may arrive in any order, and each index picks which local receives the
                // value; a repeated index overwrites the earlier value without changing the mask.
                int decodeElementIndex = compositeDecoder.decodeElementIndex(descriptor2);
                if (decodeElementIndex != -1) {
                    if (decodeElementIndex != 0) {
                        if (decodeElementIndex != 1) {
                            if (decodeElementIndex != 2) {
                                // Any index other than 0, 1, 2 or -1 aborts decoding.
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
            // endStructure runs before the completeness check, so the structure is closed even
            // when a field turns out to be missing.
            compositeDecoder.endStructure(descriptor2);
            // All three bits must be set. For example, if only accountId and uid arrived, the mask
            // is 1 | 4 = 5, and 5 & 7 = 5, not 7, so decoding fails because bit 2 for folder is
            // clear.
            if (7 != (bitMask1 & 7)) {
                SelectionOps.throwMissingFieldException(bitMask1, 7, INSTANCE.getDescriptor());
                // Reached only if the preceding call returns; throwing null then raises a
                // NullPointerException, so a half-filled route is never built.
                throw null;
            }
            ConversationRoute conversationRoute = new ConversationRoute();
            conversationRoute.accountId = obj;
            conversationRoute.folder = obj2;
            conversationRoute.uid = j;
            // Orders the three field stores before any later store that publishes the new object,
            // so a thread that receives the reference sees the filled fields.
            VarHandle.storeStoreFence();
            return conversationRoute;
        }

        public final void serialize(Encoder e, ConversationRoute conversationRoute) {
            SerialDescriptor descriptor2 = $serializer.descriptor;
            CompositeEncoder beginStructure = e.beginStructure(descriptor2);
            // Writes the elements in index order 0, 1, 2 to match the descriptor; all three are
            // written unconditionally because none is optional.
            beginStructure.encodeStringElement(descriptor2, 0, conversationRoute.accountId);
            beginStructure.encodeStringElement(descriptor2, 1, conversationRoute.folder);
            beginStructure.encodeLongElement(descriptor2, 2, conversationRoute.uid);
            beginStructure.endStructure(descriptor2);
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return StructureEncoder.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            // Untyped bridge that casts to ConversationRoute, so passing any other type raises a
            // ClassCastException.
            serialize(encoder, (ConversationRoute) value);
        }

        static {
            // The descriptor carries the qualified name and an element count of 3; the false flag
            // on each addElement marks that element as required, which the mask 7 check in
            // deserialize enforces.
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.raldevex.mailctrl.ui.nav.ConversationRoute", INSTANCE, 3);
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
