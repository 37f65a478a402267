/*
 * A navigation route carrying one optional account id, with equals, hashCode and toString over
 * that id and a serializer that reads and writes it as descriptor element 0. Companion.serializer
 * returns the single $serializer instance, whose descriptor is built once in its static block.
 * deserialize creates the object through the no-argument constructor and then sets the field.
 * serialize leaves a null id out unless out.J0 holds.
 */
package com.raldevex.mailctrl.ui.nav;

import java.lang.invoke.VarHandle;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import unnamed.PathBuilderFactory;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import unnamed.Generated;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import unnamed.xb1;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import unnamed.xs2;
import kotlin.jvm.internal.Intrinsics;

@Serializable
public final class AccountSetupRoute {
    public static final Companion Companion = new Companion();
    public String accountId;

    public AccountSetupRoute(String accountId) {
        this.accountId = accountId;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof AccountSetupRoute)) {
            return false;
        } else {
            AccountSetupRoute route = (AccountSetupRoute)other;
            if (!Intrinsics.areEqual(accountId, route.accountId)) {
                return false;
            }
        }

        return true;
    }

    @Override
    public final int hashCode() {
        // A null id hashes to 0 instead of throwing.
        String accountId = this.accountId;
        if (accountId == null) {
            return 0;
        }
        return accountId.hashCode();
    }

    @Override
    public final String toString() {
        return PathBuilderFactory.concat("AccountSetupRoute(accountId=", accountId, ")");
    }

    public AccountSetupRoute() {
    }

    @Generated
    public static final class $serializer implements GeneratedSerializer {
        public static final int $stable = 0;
        private static final SerialDescriptor descriptor;
        public static final $serializer INSTANCE;

        static {
            $serializer serializer = new $serializer();
            INSTANCE = serializer;
            // The element count 1 and the single registered name fix the layout; deserialize and
            // serialize both assume accountId is index 0.
            PluginGeneratedSerialDescriptor generated = new PluginGeneratedSerialDescriptor("com.raldevex.mailctrl.ui.nav.AccountSetupRoute", serializer, 1);
            generated.addElement("accountId", true);
            descriptor = generated;
        }

        private $serializer() {
        }

        @Override
        public final KSerializer[] childSerializers() {
            // One entry, in the same position as the descriptor's single element.
            return new KSerializer[]{BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE)};
        }

        @Override
        public final AccountSetupRoute deserialize(Decoder decoder) {
            decoder.getClass();
            SerialDescriptor descriptor = this.getDescriptor();
            CompositeDecoder input = decoder.beginStructure(descriptor);
            // bits records which elements were actually read; bit 0 stands for accountId.
            int bits = 0;
            boolean reading = true;
            String acId = null;

            while(reading) {
                // The loop ends on -1 and raises fu3 carrying the index for anything other than 0.
                int sym = input.decodeElementIndex(descriptor);
                switch(sym) {
                    case -1:
                        reading = false;
                        break;
                    case 0:
                        acId = (String)input.decodeNullableSerializableElement(descriptor, 0, StringSerializer.INSTANCE, acId);
                        bits |= 1;
                        break;
                    default:
                        throw new UnknownFieldException(sym);
                }
            }

            input.endStructure(descriptor);
            AccountSetupRoute res = new AccountSetupRoute();
            // An absent element leaves accountId null, the same value serialize skips, so a route
            // with no id comes back the same after writing and reading.
            if ((bits & 1) == 0) {
                res.accountId = null;
            } else {
                res.accountId = acId;
            }

            // Orders the field store before the reference is returned to the caller.
            VarHandle.storeStoreFence();
            return res;
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        public final void serialize(Encoder encoder, AccountSetupRoute value) {
            encoder.getClass();
            value.getClass();
            String accountId = value.accountId;
            SerialDescriptor descr = this.getDescriptor();
            CompositeEncoder out = encoder.beginStructure(descr);
            // A null id is skipped unless out.J0 holds for the descriptor; a non-null id is always
            // written at index 0.
            if (out.shouldEncodeElementDefault(descr, 0) || accountId != null) {
                out.encodeNullableSerializableElement(descr, 0, StringSerializer.INSTANCE, accountId);
            }
            out.endStructure(descr);
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            serialize(encoder, (AccountSetupRoute) value);
        }
    }
    public static final class Companion {
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }
}
