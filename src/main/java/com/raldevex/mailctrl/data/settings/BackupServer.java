package com.raldevex.mailctrl.data.settings;

import java.lang.invoke.VarHandle;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import unnamed.Generated;
import unnamed.IntSerializer;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlin.jvm.internal.Intrinsics;

@Serializable
public final class BackupServer {
    public static final Companion Companion = new Companion();

    public String host;
    public int port;
    public String security;
    public String username;

    public BackupServer() {
        this("", 0, "SSL", "");
    }

    public BackupServer(String host, int port, String security, String username) {
        this.host = host;
        this.port = port;
        this.security = security;
        this.username = username;
    }

    // Empty instance for the deserializer, which assigns every field itself.
    public BackupServer(int i) {
    }

    @Override // java.lang.Object
    public final boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof BackupServer)) {
                return false;
            }
            BackupServer backupServer = (BackupServer) other;
            if (!Intrinsics.areEqual(this.host, backupServer.host)) {
                return false;
            }
            if (this.port != backupServer.port) {
                return false;
            }
            if (!Intrinsics.areEqual(this.security, backupServer.security)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.username, backupServer.username)) {
                return false;
            }
        }
        return true;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return (((((this.host.hashCode() * 31) + Integer.hashCode(this.port)) * 31) + this.security.hashCode()) * 31) + this.username.hashCode();
    }

    @Override // java.lang.Object
    public final String toString() {
        String host = this.host;
        int port = this.port;
        String security = this.security;
        String username = this.username;
        StringBuilder sBuilder = new StringBuilder("BackupServer(host=");
        sBuilder.append(host);
        sBuilder.append(", port=");
        sBuilder.append(port);
        sBuilder.append(", security=");
        sBuilder.append(security);
        sBuilder.append(", username=");
        sBuilder.append(username);
        sBuilder.append(")");
        return sBuilder.toString();
    }

    @Generated
    public static final class $serializer implements GeneratedSerializer {
        public static final int $stable = 0;
        public static final $serializer INSTANCE = new $serializer();
        private static final SerialDescriptor descriptor;

        static {
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.raldevex.mailctrl.data.settings.BackupServer", INSTANCE, 4);
            pluginGeneratedSerialDescriptor.addElement("host", true);
            pluginGeneratedSerialDescriptor.addElement("port", true);
            pluginGeneratedSerialDescriptor.addElement("security", true);
            pluginGeneratedSerialDescriptor.addElement("username", true);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        private $serializer() {
        }

        @Override
        public final KSerializer[] childSerializers() {
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            return new KSerializer[]{stringSerializer, IntSerializer.INSTANCE, stringSerializer, stringSerializer};
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public final BackupServer deserialize(Decoder decoder) {
            SerialDescriptor descriptor = getDescriptor();
            CompositeDecoder composite = decoder.beginStructure(descriptor);
            // Bit n is set once element n has been read.
            int seen = 0;
            String username = null;
            String security = null;
            String host = null;
            int port = 0;
            boolean reading = true;
            while (reading) {
                int index = composite.decodeElementIndex(descriptor);
                if (index == -1) {
                    reading = false;
                } else if (index == 0) {
                    seen |= 1;
                    host = composite.decodeStringElement(descriptor, 0);
                } else if (index == 1) {
                    port = composite.decodeIntElement(descriptor, 1);
                    seen |= 2;
                } else if (index == 2) {
                    security = composite.decodeStringElement(descriptor, 2);
                    seen |= 4;
                } else {
                    if (index != 3) {
                        throw new UnknownFieldException(index);
                    }
                    username = composite.decodeStringElement(descriptor, 3);
                    seen |= 8;
                }
            }
            composite.endStructure(descriptor);
            BackupServer server = new BackupServer(0);
            if ((seen & 1) == 0) {
                server.host = "";
            } else {
                server.host = host;
            }
            if ((seen & 2) == 0) {
                server.port = 0;
            } else {
                server.port = port;
            }
            if ((seen & 4) == 0) {
                server.security = "SSL";
            } else {
                server.security = security;
            }
            if ((seen & 8) == 0) {
                server.username = "";
            } else {
                server.username = username;
            }
            VarHandle.storeStoreFence();
            return server;
        }

        public final void serialize(Encoder encoder, BackupServer value) {
            SerialDescriptor descriptor = getDescriptor();
            CompositeEncoder output = encoder.beginStructure(descriptor);
            if (output.shouldEncodeElementDefault(descriptor, 0) || !Intrinsics.areEqual(value.host, "")) {
                output.encodeStringElement(descriptor, 0, value.host);
            }
            if (output.shouldEncodeElementDefault(descriptor, 1) || value.port != 0) {
                output.encodeIntElement(descriptor, 1, value.port);
            }
            if (output.shouldEncodeElementDefault(descriptor, 2) || !Intrinsics.areEqual(value.security, "SSL")) {
                output.encodeStringElement(descriptor, 2, value.security);
            }
            if (output.shouldEncodeElementDefault(descriptor, 3) || !Intrinsics.areEqual(value.username, "")) {
                output.encodeStringElement(descriptor, 3, value.username);
            }
            output.endStructure(descriptor);
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            serialize(encoder, (BackupServer) value);
        }
    }

    public static final class Companion {
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }
}
