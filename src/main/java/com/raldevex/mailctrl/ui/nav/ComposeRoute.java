/*
 * A navigation route holding mode, account id, folder, message uid, draft id, a fromRequest flag
 * and a recipient string. The flags constructor lets callers fall back to a default parameter by
 * parameter. equals, hashCode and toString cover all seven fields. $serializer maps the fields to
 * descriptor indices 0 to 6, omitting on write and restoring on read the same defaults: "new",
 * null, 0 and false.
 */
package com.raldevex.mailctrl.ui.nav;

import java.lang.invoke.VarHandle;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

import unnamed.Generated;
import unnamed.HashUtils;
import unnamed.PathBuilderFactory;
import unnamed.bp;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import unnamed.xb1;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import unnamed.xs2;
import kotlin.jvm.internal.Intrinsics;

@Serializable
public final class ComposeRoute {
    public static final Companion Companion = new Companion();
    public String accountId;
    public String draftId;
    public String folder;
    public boolean fromRequest;
    public String mode;
    public String to;
    public long uid;

    // Bits of flags select the default for the matching parameter; bit 0x20 clears fromRequest.
    public ComposeRoute(String mode, String accountId, String folder, long uid, String draftId, int flags) {

        // Example: flags 6 (binary 110) keeps mode, uid and draftId, nulls accountId and folder,
        // and leaves fromRequest true because bit 0x20 is clear; flags 1 replaces any given mode
        // with "new".
        String resolvedMode = (flags & 1) != 0 ? "new" : mode;
        accountId = (flags & 2) != 0 ? null : accountId;
        folder = (flags & 4) != 0 ? null : folder;
        uid = (flags & 8) != 0 ? 0L : uid;
        draftId = (flags & 16) != 0 ? null : draftId;
        // Without bit 0x20 fromRequest is true, while deserialize defaults a missing fromRequest
        // to false. So a route built with flags 0 writes index 5, and one decoded without index 5
        // has false.
        boolean fromRequest = (flags & 32) == 0;

        this.mode = resolvedMode;
        this.accountId = accountId;
        this.folder = folder;
        this.uid = uid;
        this.draftId = draftId;
        this.fromRequest = fromRequest;
        // to is never taken from the arguments here and always starts null.
        this.to = null;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ComposeRoute)) {
            return false;
        } else {
            ComposeRoute route = (ComposeRoute)other;
            // Fields are compared in declaration order and the first difference returns false; to
            // is included even though this constructor never sets it.
            if (!Intrinsics.areEqual(mode, route.mode)) {
                return false;
            } else if (!Intrinsics.areEqual(accountId, route.accountId)) {
                return false;
            } else if (!Intrinsics.areEqual(folder, route.folder)) {
                return false;
            } else if (uid != route.uid) {
                return false;
            } else if (!Intrinsics.areEqual(draftId, route.draftId)) {
                return false;
            } else if (fromRequest != route.fromRequest) {
                return false;
            } else if (!Intrinsics.areEqual(to, route.to)) {
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    public final int hashCode() {
        // mode is dereferenced without a null check, so the null mode left by the no-argument
        // constructor must be replaced before hashing; the other strings contribute 0 when null.
        int hash = mode.hashCode() * 31;
        String accountId = this.accountId;
        hash = (hash + (accountId == null ? 0 : accountId.hashCode())) * 31;
        String folder = this.folder;
        // Each step adds a field's hash and multiplies by 31; uid and fromRequest are folded in
        // through HashUtils helpers, and to is added last without a multiplier.
        hash = HashUtils.combineLong((hash + (folder == null ? 0 : folder.hashCode())) * 31, 31, this.uid);
        String draftId = this.draftId;
        hash = HashUtils.combineBoolean((hash + (draftId == null ? 0 : draftId.hashCode())) * 31, 31, this.fromRequest);
        String to = this.to;
        return hash + (to != null ? to.hashCode() : 0);
    }

    @Override
    public final String toString() {
        String mode = this.mode;
        String accountId = this.accountId;
        String folder = this.folder;
        long uid = this.uid;
        String draftId = this.draftId;
        boolean fromRequest = this.fromRequest;
        String to = this.to;
        return PathBuilderFactory.builder("ComposeRoute(mode=", mode, ", accountId=", accountId, ", folder=").append(folder).append(", uid=").append(uid).append(", draftId=").append(draftId).append(", fromRequest=").append(fromRequest).append(", to=").append(to).append(")").toString();
    }

    /**
     * Leaves every field at its Java default (mode null, fromRequest false); deserialize uses it
     * and then assigns all seven fields.
     */
    public ComposeRoute() {
    }

    @Generated
    public static final class $serializer implements GeneratedSerializer {
        public static final int $stable = 0;
        private static final SerialDescriptor descriptor;
        public static final $serializer INSTANCE;

        static {
            $serializer serializer = new $serializer();
            INSTANCE = serializer;
            // Seven element names are registered in field order; deserialize's case numbers,
            // serialize's indices and the order of childSerializers all follow this order, so
            // reordering the names breaks all three.
            PluginGeneratedSerialDescriptor generated = new PluginGeneratedSerialDescriptor("com.raldevex.mailctrl.ui.nav.ComposeRoute", serializer, 7);
            generated.addElement("mode", true);
            generated.addElement("accountId", true);
            generated.addElement("folder", true);
            generated.addElement("uid", true);
            generated.addElement("draftId", true);
            generated.addElement("fromRequest", true);
            generated.addElement("to", true);
            descriptor = generated;
        }

        private $serializer() {
        }

        @Override
        public final KSerializer[] childSerializers() {
            KSerializer string = StringSerializer.INSTANCE;
            // mode's serializer is used bare while the four other strings are wrapped by BuiltinSerializersKt.getNullable,
            // matching the decoder reading mode with g and the other strings with q.
            return new KSerializer[]{string, BuiltinSerializersKt.getNullable(string), BuiltinSerializersKt.getNullable(string), LongSerializer.INSTANCE, BuiltinSerializersKt.getNullable(string), bp.a, BuiltinSerializersKt.getNullable(string)};
        }

        @Override
        public final ComposeRoute deserialize(Decoder decoder) {
            decoder.getClass();
            SerialDescriptor descriptor = this.getDescriptor();
            CompositeDecoder input = decoder.beginStructure(descriptor);
            // Bit n is set when index n was read; seven bits fit below the byte's sign bit, so the
            // byte cast never loses a flag.
            byte bits = 0;
            boolean reading = true;
            long uid = 0L;
            boolean from = false;
            String mode = null;
            String accountId = null;
            String folder = null;
            String draftId = null;
            String to = null;

            while(reading) {
                int index = input.decodeElementIndex(descriptor);
                // A repeated index overwrites the value read earlier; -1 ends the loop, and any
                // index outside 0 to 6 raises fu3 with that index.
                switch(index) {
                    case -1:
                        reading = false;
                        break;
                    case 0:
                        mode = input.decodeStringElement(descriptor, 0);
                        bits = (byte)(bits | 1);
                        break;
                    case 1:
                        accountId = (String)input.decodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, accountId);
                        bits = (byte)(bits | 2);
                        break;
                    case 2:
                        folder = (String)input.decodeNullableSerializableElement(descriptor, 2, StringSerializer.INSTANCE, folder);
                        bits = (byte)(bits | 4);
                        break;
                    case 3:
                        uid = input.decodeLongElement(descriptor, 3);
                        bits = (byte)(bits | 8);
                        break;
                    case 4:
                        draftId = (String)input.decodeNullableSerializableElement(descriptor, 4, StringSerializer.INSTANCE, draftId);
                        bits = (byte)(bits | 16);
                        break;
                    case 5:
                        from = input.decodeBooleanElement(descriptor, 5);
                        bits = (byte)(bits | 32);
                        break;
                    case 6:
                        to = (String)input.decodeNullableSerializableElement(descriptor, 6, StringSerializer.INSTANCE, to);
                        bits = (byte)(bits | 64);
                        break;
                    default:
                        throw new UnknownFieldException(index);
                }
            }

            input.endStructure(descriptor);
            ComposeRoute res = new ComposeRoute();
            // Example: input with only mode "reply" and uid 42 gives bits 9 (1 | 8), so mode and
            // uid come from the input and the rest fall back to null, null, null, false and null.
            if ((bits & 1) == 0) {
                res.mode = "new";
            } else {
                res.mode = mode;
            }

            if ((bits & 2) == 0) {
                res.accountId = null;
            } else {
                res.accountId = accountId;
            }

            if ((bits & 4) == 0) {
                res.folder = null;
            } else {
                res.folder = folder;
            }

            if ((bits & 8) == 0) {
                res.uid = 0L;
            } else {
                res.uid = uid;
            }

            if ((bits & 16) == 0) {
                res.draftId = null;
            } else {
                res.draftId = draftId;
            }

            if ((bits & 32) == 0) {
                res.fromRequest = false;
            } else {
                res.fromRequest = from;
            }

            if ((bits & 64) == 0) {
                res.to = null;
            } else {
                res.to = to;
            }

            VarHandle.storeStoreFence();
            return res;
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        public final void serialize(Encoder encoder, ComposeRoute value) {
            encoder.getClass();
            value.getClass();
            String to = value.to;
            boolean fromRequest = value.fromRequest;
            String draftId = value.draftId;
            long uid = value.uid;
            String folder = value.folder;
            String accountId = value.accountId;
            String mode = value.mode;
            SerialDescriptor descr = this.getDescriptor();
            CompositeEncoder out = encoder.beginStructure(descr);
            // Each element is written when out.J0 holds or the value is not the default that
            // deserialize restores; mode is tested against "new" through Intrinsics.areEqual, and the others
            // against null, 0 or false.
            if (out.shouldEncodeElementDefault(descr, 0) || !Intrinsics.areEqual(mode, "new")) {
                out.encodeStringElement(descr, 0, mode);
            }
            if (out.shouldEncodeElementDefault(descr, 1) || accountId != null) {
                out.encodeNullableSerializableElement(descr, 1, StringSerializer.INSTANCE, accountId);
            }
            if (out.shouldEncodeElementDefault(descr, 2) || folder != null) {
                out.encodeNullableSerializableElement(descr, 2, StringSerializer.INSTANCE, folder);
            }
            if (out.shouldEncodeElementDefault(descr, 3) || uid != 0L) {
                out.encodeLongElement(descr, 3, uid);
            }
            if (out.shouldEncodeElementDefault(descr, 4) || draftId != null) {
                out.encodeNullableSerializableElement(descr, 4, StringSerializer.INSTANCE, draftId);
            }
            // fromRequest is written only when true, because false is what deserialize uses for a
            // missing index 5.
            if (out.shouldEncodeElementDefault(descr, 5) || fromRequest) {
                out.encodeBooleanElement(descr, 5, fromRequest);
            }
            if (out.shouldEncodeElementDefault(descr, 6) || to != null) {
                out.encodeNullableSerializableElement(descr, 6, StringSerializer.INSTANCE, to);
            }
            out.endStructure(descr);
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            serialize(encoder, (ComposeRoute) value);
        }
    }
    public static final class Companion {
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }
}
