/*
 * Holds the top level of a backup, made up of an app name, a format number, two text fields, a
 * settings object and a list of accounts, and converts it to and from a structured format through
 * the nested $serializer. The six elements registered in the static block fix the index order
 * shared by childSerializers, deserialize and serialize. Decoding records which elements appeared
 * in a bit mask and gives each missing one a default, and encoding leaves out any value equal to
 * that default unless the output asks for defaults, so both sides must agree on every default.
 */
package com.raldevex.mailctrl.data.settings;

import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import unnamed.FactoryFunction;
import kotlinx.serialization.Serializable;
import unnamed.LazyMode;
import unnamed.HashUtils;
import unnamed.Lazies;
import unnamed.PathBuilderFactory;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import unnamed.Generated;
import unnamed.EmptyItems;
import unnamed.LazyValue;
import unnamed.IntSerializer;
import unnamed.KeyBytes;
import unnamed.Coroutines;

@Serializable
public final class BackupFile {

    public static final Companion Companion = new Companion();

    /**
     * Only slot 5 (accounts) holds a lazy value, whose serializer is built on first getValue; the
     * null slots belong to elements whose serializers are referenced directly.
     */
    public static final LazyValue fieldSerializers[] = {
            null, null, null, null, null,
            Lazies.lazy(LazyMode.PUBLICATION, new FactoryFunction((byte) 26))
    };

    /**
     * app defaults to a fixed name literal that appears both in deserialize and in the comparison
     * in serialize.
     */
    public String app;
    /**
     * format defaults to 1 when the input leaves it out.
     */
    public int format;
    public String version;
    public String createdAt;
    public BackupSettings settings;
    /**
     * Raw list whose elements go through the serializer in fieldSerializers[5]; an absent list
     * becomes EmptyItems.INSTANCE.
     */
    public List accounts;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BackupFile)) {
            return false;
        }
        BackupFile o = (BackupFile) obj;
        if (!Coroutines.areEqual(this.app, o.app)) {
            return false;
        }
        if (this.format != o.format) {
            return false;
        }
        if (!Coroutines.areEqual(this.version, o.version)) {
            return false;
        }
        if (!Coroutines.areEqual(this.createdAt, o.createdAt)) {
            return false;
        }
        if (!Coroutines.areEqual(this.settings, o.settings)) {
            return false;
        }
        if (!Coroutines.areEqual(this.accounts, o.accounts)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int appHash = this.app.hashCode() * 31;
        int formatHash = PathBuilderFactory.hashInt(this.format, appHash, 31);
        int textHash = HashUtils.hashString(HashUtils.hashString(formatHash, 31, this.version), 31, this.createdAt);
        int settingsHash = this.settings.hashCode() + textHash;
        return this.accounts.hashCode() + (settingsHash * 31);
    }

    @Override
    public final String toString() {
        String app = this.app;
        int format = this.format;
        String version = this.version;
        String createdAt = this.createdAt;
        BackupSettings settings = this.settings;
        List accounts = this.accounts;
        StringBuilder builder = new StringBuilder("BackupFile(app=");
        builder.append(app);
        builder.append(", format=");
        builder.append(format);
        builder.append(", version=");
        PathBuilderFactory.appendAll(builder, version, ", createdAt=", createdAt, ", settings=");
        builder.append(settings);
        builder.append(", accounts=");
        builder.append(accounts);
        builder.append(")");
        return builder.toString();
    }

    @Generated
    public static final class $serializer implements GeneratedSerializer {
        public static final int $stable = 0;
        public static final $serializer INSTANCE;
        private static final SerialDescriptor descriptor;

        static {
            $serializer fileSerializer = new $serializer();
            INSTANCE = fileSerializer;
            // Registers six elements, and their order fixes the indices 0 to 5 used in every other
            // method of this serializer.
            PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("com.raldevex.mailctrl.data.settings.BackupFile", fileSerializer, 6);
            pluginDescriptor.addElement("app", true);
            pluginDescriptor.addElement("format", true);
            pluginDescriptor.addElement("version", true);
            pluginDescriptor.addElement("createdAt", true);
            pluginDescriptor.addElement("settings", true);
            pluginDescriptor.addElement("accounts", true);
            descriptor = pluginDescriptor;
        }

        private $serializer() {
        }

        @Override
        public final KSerializer[] childSerializers() {
            LazyValue[] lazySerializers = BackupFile.fieldSerializers;
            Object[] os = new KSerializer[6];
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            os[0] = stringSerializer;
            os[1] = IntSerializer.INSTANCE;
            os[2] = stringSerializer;
            os[3] = stringSerializer;
            os[4] = BackupSettings.$serializer.INSTANCE;
            os[5] = lazySerializers[5].getValue();
            return (KSerializer[]) os;
        }

        @Override
        public final BackupFile deserialize(Decoder decoder) {
            decoder.getClass();
            SerialDescriptor descriptor = $serializer.descriptor;
            CompositeDecoder input = decoder.beginStructure(descriptor);
            LazyValue[] lazySerializers = BackupFile.fieldSerializers;
            String app = null;
            String version = null;
            String createdAt = null;
            BackupSettings settings = null;
            List accounts = null;
            int format = 0;
            boolean looping = true;
            // One bit per field that was present in the input
            int presentMask = 0;
            while (looping) {
                // -1 stops the loop, and an index above 5 throws UnknownFieldError.
                int index = input.decodeElementIndex(descriptor);
                switch (index) {
                    case -1:
                        looping = false;
                        continue;
                    case 0:
                        app = input.decodeStringElement(descriptor, 0);
                        // Each index n sets bit 1 << n, so with all six elements present the mask
                        // is 63.
                        presentMask |= 1;
                        continue;
                    case 1:
                        format = input.decodeIntElement(descriptor, 1);
                        presentMask |= 2;
                        continue;
                    case 2:
                        version = input.decodeStringElement(descriptor, 2);
                        presentMask |= 4;
                        continue;
                    case 3:
                        createdAt = input.decodeStringElement(descriptor, 3);
                        presentMask |= 8;
                        continue;
                    case 4:
                        settings = (BackupSettings) input.decodeSerializableElement(descriptor, 4, BackupSettings.$serializer.INSTANCE, settings);
                        presentMask |= 16;
                        continue;
                    case 5:
                        accounts = (List) input.decodeSerializableElement(descriptor, 5, (KSerializer) lazySerializers[5].getValue(), accounts);
                        presentMask |= 32;
                        continue;
                    default:
                        throw new UnknownFieldException(index);
                }
            }
            input.endStructure(descriptor);
            BackupFile o = new BackupFile();
            // Example: an empty object leaves the mask at 0, so the result has the default app
            // name, format 1, empty version and createdAt, a new BackupSettings and
            // EmptyItems.INSTANCE as its accounts.
            if ((presentMask & 1) == 0) {
                o.app = "MailCtrl";
            } else {
                o.app = app;
            }
            if ((presentMask & 2) == 0) {
                o.format = 1;
            } else {
                o.format = format;
            }
            if ((presentMask & 4) == 0) {
                o.version = "";
            } else {
                o.version = version;
            }
            if ((presentMask & 8) == 0) {
                o.createdAt = "";
            } else {
                o.createdAt = createdAt;
            }
            if ((presentMask & 16) == 0) {
                o.settings = new BackupSettings();
            } else {
                o.settings = settings;
            }
            if ((presentMask & 32) == 0) {
                o.accounts = EmptyItems.INSTANCE;
            } else {
                o.accounts = accounts;
            }
            return o;
        }

        public final void serialize(Encoder encoder, BackupFile obj) {
            // Fails at once on a null encoder or obj because getClass dereferences them.
            encoder.getClass();
            obj.getClass();
            List accounts = obj.accounts;
            BackupSettings settings = obj.settings;
            String createdAt = obj.createdAt;
            String version = obj.version;
            int format = obj.format;
            String app = obj.app;
            SerialDescriptor descriptor = $serializer.descriptor;
            CompositeEncoder output = encoder.beginStructure(descriptor);
            LazyValue[] lazySerializers = BackupFile.fieldSerializers;
            // Fields equal to their defaults are written only when the format asks for defaults
            if (output.shouldEncodeElementDefault(descriptor, 0) || !Coroutines.areEqual(app, "MailCtrl")) {
                output.encodeStringElement(descriptor, 0, app);
            }
            // With defaults skipped, format 1 is left out and comes back as 1 on decode, while
            // format 2 is written.
            if (output.shouldEncodeElementDefault(descriptor, 1) || format != 1) {
                output.encodeIntElement(descriptor, 1, format);
            }
            if (output.shouldEncodeElementDefault(descriptor, 2) || !Coroutines.areEqual(version, "")) {
                output.encodeStringElement(descriptor, 2, version);
            }
            if (output.shouldEncodeElementDefault(descriptor, 3) || !Coroutines.areEqual(createdAt, "")) {
                output.encodeStringElement(descriptor, 3, createdAt);
            }
            // A settings object equal to a freshly constructed BackupSettings is left out, so this
            // test depends on BackupSettings' equals.
            if (output.shouldEncodeElementDefault(descriptor, 4) || !Coroutines.areEqual(settings, new BackupSettings())) {
                output.encodeSerializableElement(descriptor, 4, BackupSettings.$serializer.INSTANCE, settings);
            }
            if (output.shouldEncodeElementDefault(descriptor, 5) || !Coroutines.areEqual(accounts, EmptyItems.INSTANCE)) {
                output.encodeSerializableElement(descriptor, 5, (KSerializer) lazySerializers[5].getValue(), accounts);
            }
            // Closes the structure once all six elements have been considered.
            output.endStructure(descriptor);
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return KeyBytes.EMPTY_SERIALIZERS;
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public void serialize(Encoder encoder, Object obj) {
            serialize(encoder, (BackupFile) obj);
        }
    }

    public static final class Companion {
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }

}
