/*
 * Holds one mail account's settings as kept in a backup and converts them to and from a structured
 * format through the nested $serializer. The static block registers eleven named elements in a
 * fixed order, and childSerializers, deserialize and serialize all use that same index order.
 * Decoding reads elements into locals, marks each one it sees in a bit mask, then builds the
 * object and fills every missing field with a default. Encoding leaves out fields that equal those
 * same defaults unless the output asks for defaults, so the two sets of defaults must stay
 * identical or a round trip would change the object.
 */
package com.raldevex.mailctrl.data.settings;

import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.internal.BooleanSerializer;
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

/**
 * Fields are public and mutable, and equals, hashCode and toString all walk the eleven fields in
 * declaration order.
 */
@Serializable
public final class BackupAccount {

    /**
     * Static entry point through which callers reach the shared serializer instance.
     */
    public static final Companion Companion = new Companion();

    /**
     * One slot per element index, and only index 10 (identities) is filled, with a lazy value
     * whose serializer is built the first time getValue is called; the other slots stay null
     * because their serializers are singletons referenced directly.
     */
    public static final LazyValue fieldSerializers[] = {
            null, null, null, null, null, null, null, null, null, null,
            Lazies.lazy(LazyMode.PUBLICATION, new FactoryFunction((byte) 25))
    };

    public String email;
    public String senderName;
    public String label;
    /**
     * imap and smtp are both BackupServer values, and each gets a freshly constructed BackupServer
     * when the input leaves it out.
     */
    public BackupServer imap;
    public BackupServer smtp;
    public boolean saveSent;
    public String signature;
    public boolean notify;
    /**
     * A color missing from the input decodes as -1, and a color of -1 is left out of the output
     * when defaults are not written.
     */
    public int color;
    public boolean unified;
    /**
     * Raw list whose elements are handled by the serializer in fieldSerializers[10].
     */
    public List identities;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BackupAccount)) {
            return false;
        }
        BackupAccount o = (BackupAccount) obj;
        if (!Coroutines.areEqual(this.email, o.email)) {
            return false;
        }
        if (!Coroutines.areEqual(this.senderName, o.senderName)) {
            return false;
        }
        if (!Coroutines.areEqual(this.label, o.label)) {
            return false;
        }
        if (!Coroutines.areEqual(this.imap, o.imap)) {
            return false;
        }
        if (!Coroutines.areEqual(this.smtp, o.smtp)) {
            return false;
        }
        if (this.saveSent != o.saveSent) {
            return false;
        }
        if (!Coroutines.areEqual(this.signature, o.signature)) {
            return false;
        }
        if (this.notify != o.notify) {
            return false;
        }
        if (this.color != o.color) {
            return false;
        }
        if (this.unified != o.unified) {
            return false;
        }
        if (!Coroutines.areEqual(this.identities, o.identities)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int emailHash = this.email.hashCode() * 31;
        int textHash = HashUtils.hashString(HashUtils.hashString(emailHash, 31, this.senderName), 31, this.label);
        int imapHash = this.imap.hashCode() + textHash;
        int serverHash = HashUtils.hashString(HashUtils.hashFlag((this.smtp.hashCode() + (imapHash * 31)) * 31, 31, this.saveSent), 31, this.signature);
        int flagsHash = HashUtils.hashFlag(PathBuilderFactory.hashInt(this.color, HashUtils.hashFlag(serverHash, 31, this.notify), 31), 31, this.unified);
        return this.identities.hashCode() + flagsHash;
    }

    @Override
    public final String toString() {
        String email = this.email;
        String senderName = this.senderName;
        String label = this.label;
        BackupServer imap = this.imap;
        BackupServer smtp = this.smtp;
        boolean saveSent = this.saveSent;
        String signature = this.signature;
        boolean notify = this.notify;
        int color = this.color;
        boolean unified = this.unified;
        List identities = this.identities;
        StringBuilder builder = PathBuilderFactory.builderOf("BackupAccount(email=", email, ", senderName=", senderName, ", label=");
        builder.append(label);
        builder.append(", imap=");
        builder.append(imap);
        builder.append(", smtp=");
        builder.append(smtp);
        builder.append(", saveSent=");
        builder.append(saveSent);
        builder.append(", signature=");
        builder.append(signature);
        builder.append(", notify=");
        builder.append(notify);
        builder.append(", color=");
        builder.append(color);
        builder.append(", unified=");
        builder.append(unified);
        builder.append(", identities=");
        builder.append(identities);
        builder.append(")");
        return builder.toString();
    }

    @Generated
    public static final class $serializer implements GeneratedSerializer {
        public static final int $stable = 0;
        public static final $serializer INSTANCE;
        private static final SerialDescriptor descriptor;

        static {
            $serializer accountSerializer = new $serializer();
            INSTANCE = accountSerializer;
            // The order of the addElement calls below fixes each field's index, which must match
            // the case labels in deserialize, the indices written in serialize and the array slots
            // in childSerializers.
            PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("com.raldevex.mailctrl.data.settings.BackupAccount", accountSerializer, 11);
            pluginDescriptor.addElement("email", true);
            pluginDescriptor.addElement("senderName", true);
            pluginDescriptor.addElement("label", true);
            pluginDescriptor.addElement("imap", true);
            pluginDescriptor.addElement("smtp", true);
            pluginDescriptor.addElement("saveSent", true);
            pluginDescriptor.addElement("signature", true);
            pluginDescriptor.addElement("notify", true);
            pluginDescriptor.addElement("color", true);
            pluginDescriptor.addElement("unified", true);
            pluginDescriptor.addElement("identities", true);
            descriptor = pluginDescriptor;
        }

        private $serializer() {
        }

        @Override
        public final KSerializer[] childSerializers() {
            LazyValue[] lazySerializers = BackupAccount.fieldSerializers;
            Object[] os = new KSerializer[11];
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            os[0] = stringSerializer;
            os[1] = stringSerializer;
            os[2] = stringSerializer;
            BackupServer.$serializer serverSerializer = BackupServer.$serializer.INSTANCE;
            os[3] = serverSerializer;
            os[4] = serverSerializer;
            BooleanSerializer boolSerializer = BooleanSerializer.INSTANCE;
            os[5] = boolSerializer;
            os[6] = stringSerializer;
            os[7] = boolSerializer;
            os[8] = IntSerializer.INSTANCE;
            os[9] = boolSerializer;
            // Reading the lazy value here builds the list serializer on first use.
            os[10] = lazySerializers[10].getValue();
            return (KSerializer[]) os;
        }

        @Override
        public final BackupAccount deserialize(Decoder decoder) {
            decoder.getClass();
            SerialDescriptor descriptor = $serializer.descriptor;
            CompositeDecoder input = decoder.beginStructure(descriptor);
            LazyValue[] lazySerializers = BackupAccount.fieldSerializers;
            String email = null;
            String senderName = null;
            String label = null;
            BackupServer imap = null;
            BackupServer smtp = null;
            String signature = null;
            List identities = null;
            boolean saveSent = false;
            boolean notify = false;
            int color = 0;
            boolean unified = false;
            boolean looping = true;
            // One bit per field that was present in the input
            int presentMask = 0;
            while (looping) {
                // -1 ends the loop, and any index outside 0 to 10 throws UnknownFieldError.
                int index = input.decodeElementIndex(descriptor);
                switch (index) {
                    case -1:
                        looping = false;
                        continue;
                    case 0:
                        email = input.decodeStringElement(descriptor, 0);
                        // The bit for index n is 1 << n, so index 8 sets 256 and index 10 sets
                        // 1024.
                        presentMask |= 1;
                        continue;
                    case 1:
                        senderName = input.decodeStringElement(descriptor, 1);
                        presentMask |= 2;
                        continue;
                    case 2:
                        label = input.decodeStringElement(descriptor, 2);
                        presentMask |= 4;
                        continue;
                    case 3:
                        imap = (BackupServer) input.decodeSerializableElement(descriptor, 3, BackupServer.$serializer.INSTANCE, imap);
                        presentMask |= 8;
                        continue;
                    case 4:
                        smtp = (BackupServer) input.decodeSerializableElement(descriptor, 4, BackupServer.$serializer.INSTANCE, smtp);
                        presentMask |= 16;
                        continue;
                    case 5:
                        saveSent = input.decodeBooleanElement(descriptor, 5);
                        presentMask |= 32;
                        continue;
                    case 6:
                        signature = input.decodeStringElement(descriptor, 6);
                        presentMask |= 64;
                        continue;
                    case 7:
                        notify = input.decodeBooleanElement(descriptor, 7);
                        presentMask |= 128;
                        continue;
                    case 8:
                        color = input.decodeIntElement(descriptor, 8);
                        presentMask |= 256;
                        continue;
                    case 9:
                        unified = input.decodeBooleanElement(descriptor, 9);
                        presentMask |= 512;
                        continue;
                    case 10:
                        identities = (List) input.decodeSerializableElement(descriptor, 10, (KSerializer) lazySerializers[10].getValue(), identities);
                        presentMask |= 1024;
                        continue;
                    default:
                        throw new UnknownFieldException(index);
                }
            }
            // Closes the structure only after the loop has consumed every element, before the
            // object is built.
            input.endStructure(descriptor);
            BackupAccount o = new BackupAccount();
            // Example: input holding only email and color leaves the mask at 1 | 256 = 257, so
            // those two keep their read values, the other strings become empty, imap and smtp get
            // new BackupServer objects, saveSent, notify and unified become true, and identities
            // becomes EmptyItems.INSTANCE.
            if ((presentMask & 1) == 0) {
                o.email = "";
            } else {
                o.email = email;
            }
            if ((presentMask & 2) == 0) {
                o.senderName = "";
            } else {
                o.senderName = senderName;
            }
            if ((presentMask & 4) == 0) {
                o.label = "";
            } else {
                o.label = label;
            }
            if ((presentMask & 8) == 0) {
                o.imap = new BackupServer();
            } else {
                o.imap = imap;
            }
            if ((presentMask & 16) == 0) {
                o.smtp = new BackupServer();
            } else {
                o.smtp = smtp;
            }
            if ((presentMask & 32) == 0) {
                // A missing saveSent reads as true rather than false, which matches serialize
                // writing it only when it is false.
                o.saveSent = true;
            } else {
                o.saveSent = saveSent;
            }
            if ((presentMask & 64) == 0) {
                o.signature = "";
            } else {
                o.signature = signature;
            }
            if ((presentMask & 128) == 0) {
                o.notify = true;
            } else {
                o.notify = notify;
            }
            if ((presentMask & 256) == 0) {
                o.color = -1;
            } else {
                o.color = color;
            }
            if ((presentMask & 512) == 0) {
                o.unified = true;
            } else {
                o.unified = unified;
            }
            if ((presentMask & 1024) == 0) {
                // An absent list becomes EmptyItems.INSTANCE, the same value serialize compares
                // against before leaving the list out.
                o.identities = EmptyItems.INSTANCE;
            } else {
                o.identities = identities;
            }
            return o;
        }

        /**
         * Copies every field into locals first, then writes each one only when the output wants
         * defaults or the value differs from what deserialize would supply, so a skipped field
         * decodes back to the same value.
         */
        public final void serialize(Encoder encoder, BackupAccount obj) {
            encoder.getClass();
            // getClass dereferences encoder and obj, so a null argument fails before anything is
            // written.
            obj.getClass();
            List identities = obj.identities;
            boolean unified = obj.unified;
            int color = obj.color;
            boolean notify = obj.notify;
            String signature = obj.signature;
            boolean saveSent = obj.saveSent;
            BackupServer smtp = obj.smtp;
            BackupServer imap = obj.imap;
            String label = obj.label;
            String senderName = obj.senderName;
            String email = obj.email;
            SerialDescriptor descriptor = $serializer.descriptor;
            CompositeEncoder output = encoder.beginStructure(descriptor);
            LazyValue[] lazySerializers = BackupAccount.fieldSerializers;
            // Fields equal to their defaults are written only when the format asks for defaults
            if (output.shouldEncodeElementDefault(descriptor, 0) || !Coroutines.areEqual(email, "")) {
                output.encodeStringElement(descriptor, 0, email);
            }
            if (output.shouldEncodeElementDefault(descriptor, 1) || !Coroutines.areEqual(senderName, "")) {
                output.encodeStringElement(descriptor, 1, senderName);
            }
            if (output.shouldEncodeElementDefault(descriptor, 2) || !Coroutines.areEqual(label, "")) {
                output.encodeStringElement(descriptor, 2, label);
            }
            // Compares against a newly built BackupServer, so a server equal to a fresh one is
            // left out, and this rests on BackupServer's equals.
            if (output.shouldEncodeElementDefault(descriptor, 3) || !Coroutines.areEqual(imap, new BackupServer())) {
                output.encodeSerializableElement(descriptor, 3, BackupServer.$serializer.INSTANCE, imap);
            }
            if (output.shouldEncodeElementDefault(descriptor, 4) || !Coroutines.areEqual(smtp, new BackupServer())) {
                output.encodeSerializableElement(descriptor, 4, BackupServer.$serializer.INSTANCE, smtp);
            }
            // The default is true, so without defaults only a false value is written.
            if (output.shouldEncodeElementDefault(descriptor, 5) || !saveSent) {
                output.encodeBooleanElement(descriptor, 5, saveSent);
            }
            if (output.shouldEncodeElementDefault(descriptor, 6) || !Coroutines.areEqual(signature, "")) {
                output.encodeStringElement(descriptor, 6, signature);
            }
            if (output.shouldEncodeElementDefault(descriptor, 7) || !notify) {
                output.encodeBooleanElement(descriptor, 7, notify);
            }
            // Example: color 0 is written, while color -1 is left out and comes back as -1 when
            // decoded.
            if (output.shouldEncodeElementDefault(descriptor, 8) || color != -1) {
                output.encodeIntElement(descriptor, 8, color);
            }
            if (output.shouldEncodeElementDefault(descriptor, 9) || !unified) {
                output.encodeBooleanElement(descriptor, 9, unified);
            }
            if (output.shouldEncodeElementDefault(descriptor, 10) || !Coroutines.areEqual(identities, EmptyItems.INSTANCE)) {
                output.encodeSerializableElement(descriptor, 10, (KSerializer) lazySerializers[10].getValue(), identities);
            }
            // Closes the structure after all eleven elements have been considered.
            output.endStructure(descriptor);
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            // BackupAccount takes no type parameters, so there are no serializers to supply.
            return KeyBytes.EMPTY_SERIALIZERS;
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public void serialize(Encoder encoder, Object obj) {
            serialize(encoder, (BackupAccount) obj);
        }
    }

    /**
     * Holds serializer(), which hands out the shared $serializer singleton.
     */
    public static final class Companion {
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }

}
