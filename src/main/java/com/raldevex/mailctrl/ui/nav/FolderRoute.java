/*
 * Describes a navigation destination for a folder within an account and converts it to and from a
 * structured serial form with two required string elements. The nested serializer writes accountId
 * and then folder as elements 0 and 1. It reads them back in any order and refuses to build the
 * object unless both have arrived. The only constructor takes no arguments, so the fields are set
 * either by deserialize or by assigning the public fields directly. The companion returns the
 * shared serializer, whose descriptor is built once in a static block.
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
import unnamed.SelectionOps;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.GeneratedSerializer;
import unnamed.StructureEncoder;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.UnknownFieldException;

@Serializable
public final class FolderRoute {

    public static final Companion Companion = new Companion();

    public String accountId;
    public String folder;

    public FolderRoute() {
        super();
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FolderRoute)) {
            return false;
        }
        FolderRoute folderRoute = (FolderRoute) other;
        if (!Coroutines.areEqual(accountId, folderRoute.accountId)) {
            return false;
        }
        return Coroutines.areEqual(folder, folderRoute.folder);
    }

    @Override
    public final int hashCode() {
        // accountId's hash times 31 plus folder's hash; equals compares the same two fields, so
        // the two methods stay consistent.
        int result = accountId.hashCode() * 31;
        return folder.hashCode() + result;
    }

    @Override
    public final String toString() {
        return HashUtils.concat("FolderRoute(accountId=", accountId, ", folder=", folder, ")");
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
            // Index 0 is accountId and index 1 is folder, and both are text.
            return new KSerializer[]{
                    StringSerializer.INSTANCE,
                    StringSerializer.INSTANCE
            };
        }

        @Override
        public final FolderRoute deserialize(Decoder decoder) {
            SerialDescriptor descriptor2 = $serializer.descriptor;
            CompositeDecoder compositeDecoder = decoder.beginStructure(descriptor2);
            boolean isInt = true;
            // bit n is set once element n has been read
            int bitMask1 = 0;
            String obj = null;
            String obj2 = null;
            while (isInt) {
                // Each index picks which local receives the value; a repeated index overwrites the
                // earlier value, and -1 clears the loop flag.
                int decodeElementIndex = compositeDecoder.decodeElementIndex(descriptor2);
                if (decodeElementIndex != -1) {
                    if (decodeElementIndex != 0) {
                        if (decodeElementIndex != 1) {
                            // Any index other than 0, 1 or -1 stops decoding with an exception.
                            throw new UnknownFieldException(decodeElementIndex);
                        }
                        obj2 = compositeDecoder.decodeStringElement(descriptor2, 1);
                        bitMask1 |= 2;
                    } else {
                        obj = compositeDecoder.decodeStringElement(descriptor2, 0);
                        bitMask1 |= 1;
                    }
                } else {
                    isInt = false;
                }
            }
            compositeDecoder.endStructure(descriptor2);
            // Both bits are required. If only folder arrived, the mask is 2, and 2 & 3 = 2, not 3,
            // so the missing-field path runs because bit 1 for accountId is clear.
            if (3 != (bitMask1 & 3)) {
                SelectionOps.throwMissingFieldException(bitMask1, 3, INSTANCE.getDescriptor());
                // Reached only if the preceding call returns; throwing null then fails with a
                // NullPointerException instead of returning a partial route.
                throw null;
            }
            FolderRoute folderRoute = new FolderRoute();
            folderRoute.accountId = obj;
            folderRoute.folder = obj2;
            // Orders the two field stores before the new object's reference is published to other
            // threads.
            VarHandle.storeStoreFence();
            return folderRoute;
        }

        public final void serialize(Encoder e, FolderRoute folderRoute) {
            SerialDescriptor descriptor2 = $serializer.descriptor;
            CompositeEncoder beginStructure = e.beginStructure(descriptor2);
            // Both elements are always written, in descriptor order.
            beginStructure.encodeStringElement(descriptor2, 0, folderRoute.accountId);
            beginStructure.encodeStringElement(descriptor2, 1, folderRoute.folder);
            beginStructure.endStructure(descriptor2);
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return StructureEncoder.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            // Untyped bridge that casts to FolderRoute before delegating.
            serialize(encoder, (FolderRoute) value);
        }

        static {
            // An element count of 2; the false flags make both elements required, which matches
            // the mask 3 check.
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.raldevex.mailctrl.ui.nav.FolderRoute", INSTANCE, 2);
            pluginGeneratedSerialDescriptor.addElement("accountId", false);
            pluginGeneratedSerialDescriptor.addElement("folder", false);
            descriptor = pluginGeneratedSerialDescriptor;
        }
    }

    public static final class Companion {
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }
}
