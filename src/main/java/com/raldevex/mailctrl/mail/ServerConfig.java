/*
 * One mail server of an account: host, port, how the connection is secured and the user name
 * to sign in with. Serialized inside Account through the nested $serializer; host, port and
 * security are required, username falls back to "".
 */
package com.raldevex.mailctrl.mail;

import java.util.Objects;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;
import unnamed.Generated;
import unnamed.KeyBytes;
import unnamed.Security;
import unnamed.SelectionOps;

@Serializable
public final class ServerConfig {
    public static final Companion Companion = new Companion();
    public String host;
    public int port;
    public Security security;
    public String username;

    /** Leaves every field at its Java default; deserialize and the copy helpers fill them. */
    public ServerConfig() {
    }

    public ServerConfig(String host, int port, Security security, String username) {
        this.host = host;
        this.port = port;
        this.security = security;
        this.username = username;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ServerConfig)) {
            return false;
        }
        ServerConfig that = (ServerConfig) other;
        return Objects.equals(this.host, that.host)
                && this.port == that.port
                && Objects.equals(this.security, that.security)
                && Objects.equals(this.username, that.username);
    }

    @Override
    public final int hashCode() {
        int result = 0;
        result = result * 31 + Objects.hashCode(host);
        result = result * 31 + port;
        result = result * 31 + Objects.hashCode(security);
        result = result * 31 + Objects.hashCode(username);
        return result;
    }

    @Override
    public final String toString() {
        return "ServerConfig(host=" + host
                + ", port=" + port
                + ", security=" + security
                + ", username=" + username + ")";
    }

    public static final class Companion {
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }

    @Generated
    public static final class $serializer implements GeneratedSerializer {
        public static final int $stable = 0;
        public static final $serializer INSTANCE = new $serializer();
        private static final SerialDescriptor descriptor;

        static {
            // The boolean marks an element as optional; indices follow the field order.
            PluginGeneratedSerialDescriptor elements = new PluginGeneratedSerialDescriptor("com.raldevex.mailctrl.mail.ServerConfig", INSTANCE, 4);
            elements.addElement("host", false);
            elements.addElement("port", false);
            elements.addElement("security", false);
            elements.addElement("username", true);
            descriptor = elements;
        }

        private $serializer() {
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final KSerializer[] childSerializers() {
            return new KSerializer[]{
                    StringSerializer.INSTANCE,
                    IntSerializer.INSTANCE,
                    Security.Companion.serializer(),
                    StringSerializer.INSTANCE
            };
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return KeyBytes.EMPTY_SERIALIZERS;
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            serialize(encoder, (ServerConfig) value);
        }

        /** Writes required elements always and optional ones only when they differ from their defaults. */
        public final void serialize(Encoder encoder, ServerConfig value) {
            SerialDescriptor desc = descriptor;
            CompositeEncoder output = encoder.beginStructure(desc);
            output.encodeStringElement(desc, 0, value.host);
            output.encodeIntElement(desc, 1, value.port);
            output.encodeSerializableElement(desc, 2, Security.Companion.serializer(), value.security);
            if (output.shouldEncodeElementDefault(desc, 3) || !Objects.equals(value.username, "")) {
                output.encodeStringElement(desc, 3, value.username);
            }
            output.endStructure(desc);
        }

        @Override
        public final ServerConfig deserialize(Decoder decoder) {
            SerialDescriptor desc = descriptor;
            CompositeDecoder input = decoder.beginStructure(desc);
            // one bit per element that was present in the input
            long present = 0L;
            ServerConfig result = new ServerConfig();
            while (true) {
                int index = input.decodeElementIndex(desc);
                if (index == CompositeDecoder.DECODE_DONE) {
                    break;
                }
                switch (index) {
                    case 0:
                        result.host = input.decodeStringElement(desc, 0);
                        present |= 1L << 0;
                        break;
                    case 1:
                        result.port = input.decodeIntElement(desc, 1);
                        present |= 1L << 1;
                        break;
                    case 2:
                        result.security = (Security) input.decodeSerializableElement(desc, 2, Security.Companion.serializer(), result.security);
                        present |= 1L << 2;
                        break;
                    case 3:
                        result.username = input.decodeStringElement(desc, 3);
                        present |= 1L << 3;
                        break;
                    default:
                        throw new UnknownFieldException(index);
                }
            }
            input.endStructure(desc);
            // Required elements must all have arrived.
            if ((present & 7L) != 7L) {
                SelectionOps.throwMissingFields((int) present, 7, desc);
                throw null;
            }
            if ((present & (1L << 3)) == 0L) {
                result.username = "";
            }
            return result;
        }
    }
}
