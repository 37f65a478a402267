/*
 * Records a snoozed message, identified by account, folder and uid, together with an until value
 * and optional from and subject text. The nested $serializer converts it to and from
 * kotlinx.serialization formats. accountId, folder, uid and until are required when decoding. from
 * and subject default to "" and are left out when encoding if empty, unless the encoder asks for
 * defaults. key() joins the identifying fields into one string, and SnoozeStore builds the same
 * string when tracking snoozed messages.
 */
package com.raldevex.mailctrl.data.local;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.Serializable;
import unnamed.HashUtils;
import unnamed.PathBuilderFactory;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.internal.LongSerializer;
import unnamed.SelectionOps;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import unnamed.Generated;
import unnamed.KeyBytes;
import unnamed.ListUtils;

@Serializable
public final class Snoozed {
    public static final Companion Companion = new Companion();
    public String accountId;
    public String folder;
    public long uid;
    public long until;
    public String from;
    public String subject;

    /**
     * For example, accountId "acc1", folder "INBOX" and uid 42 give "acc1/INBOX/42". until, from
     * and subject are not included, so records that differ only in those fields share a key.
     */
    public final String key() {
        return this.accountId + "/" + this.folder + "/" + this.uid;
    }

    /**
     * Compares all six fields: strings through ListUtils.areEqual and the two longs by value. This
     * matches the fields that hashCode folds in.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Snoozed)) {
            return false;
        }
        Snoozed snoozed = (Snoozed) obj;
        return ListUtils.areEqual(this.accountId, snoozed.accountId) && ListUtils.areEqual(this.folder, snoozed.folder) && this.uid == snoozed.uid && this.until == snoozed.until && ListUtils.areEqual(this.from, snoozed.from) && ListUtils.areEqual(this.subject, snoozed.subject);
    }

    @Override
    public final int hashCode() {
        // Folds accountId, folder, uid, until and from in order, each step with factor 31, then
        // adds subject.hashCode(). Calling accountId.hashCode() and subject.hashCode() directly
        // makes a null in either field throw.
        int e = HashUtils.mixString(HashUtils.mixLong(HashUtils.mixLong(HashUtils.mixString(this.accountId.hashCode() * 31, 31, this.folder), 31, this.uid), 31, this.until), 31, this.from);
        return this.subject.hashCode() + e;
    }

    @Override
    public final String toString() {
        String str = this.accountId;
        String str2 = this.folder;
        long j = this.uid;
        long j2 = this.until;
        String str3 = this.from;
        String str4 = this.subject;
        // builderOf seeds the text through uid, and the remaining fields follow in declaration
        // order.
        StringBuilder m = PathBuilderFactory.builderOf("Snoozed(accountId=", str, ", folder=", str2, ", uid=");
        m.append(j);
        m.append(", until=");
        m.append(j2);
        m.append(", from=");
        m.append(str3);
        m.append(", subject=");
        m.append(str4);
        m.append(")");
        return m.toString();
    }

    @Generated
    public static final class $serializer implements GeneratedSerializer {
        public static final int $stable = 0;
        public static final $serializer INSTANCE = new $serializer();
        private static final SerialDescriptor descriptor;

        static {
            // Six elements. The first four are flagged false, meaning required, and from and
            // subject are optional. Indices must match childSerializers and the switch in
            // deserialize.
            PluginGeneratedSerialDescriptor modelDescriptor = new PluginGeneratedSerialDescriptor("com.raldevex.mailctrl.data.local.Snoozed", INSTANCE, 6);
            modelDescriptor.addElement("accountId", false);
            modelDescriptor.addElement("folder", false);
            modelDescriptor.addElement("uid", false);
            modelDescriptor.addElement("until", false);
            modelDescriptor.addElement("from", true);
            modelDescriptor.addElement("subject", true);
            descriptor = modelDescriptor;
        }

        private $serializer() {
        }

        @Override
        public final KSerializer[] childSerializers() {
            KSerializer[] serializers = new KSerializer[6];
            // Strings sit at indices 0, 1, 4 and 5, and longs at 2 and 3, matching the descriptor
            // order.
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            LongSerializer longSerializer = LongSerializer.INSTANCE;
            serializers[0] = stringSerializer;
            serializers[1] = stringSerializer;
            serializers[2] = longSerializer;
            serializers[3] = longSerializer;
            serializers[4] = stringSerializer;
            serializers[5] = stringSerializer;
            return serializers;
        }

        @Override
        public final Snoozed deserialize(Decoder decoder) {
            SerialDescriptor descriptor = $serializer.descriptor;
            CompositeDecoder input = decoder.beginStructure(descriptor);
            boolean reading = true;
            // one bit per element that was present in the input
            int present = 0;
            String accountId = null;
            String folder = null;
            long uid = 0L;
            long until = 0L;
            String from = null;
            String subject = null;
            while (reading) {
                // -1 signals the end of the structure. Indices outside 0 to 5 throw
                // UnknownElementException.
                int index = input.decodeElementIndex(descriptor);
                switch (index) {
                    case -1:
                        reading = false;
                        break;
                    case 0:
                        accountId = input.decodeStringElement(descriptor, 0);
                        present |= 1;
                        break;
                    case 1:
                        folder = input.decodeStringElement(descriptor, 1);
                        present |= 2;
                        break;
                    case 2:
                        uid = input.decodeLongElement(descriptor, 2);
                        present |= 4;
                        break;
                    case 3:
                        until = input.decodeLongElement(descriptor, 3);
                        present |= 8;
                        break;
                    case 4:
                        from = input.decodeStringElement(descriptor, 4);
                        present |= 16;
                        break;
                    case 5:
                        subject = input.decodeStringElement(descriptor, 5);
                        present |= 32;
                        break;
                    default:
                        throw new UnknownFieldException(index);
                }
            }
            input.endStructure(descriptor);
            // the first four elements are required
            if ((present & 15) != 15) {
                // For example, input lacking until sets bits 1, 2, 4 and 16, so present = 23. Then
                // 23 & 15 = 7, which is not 15, and the missing element is reported.
                SelectionOps.throwMissingFields(present, 15, INSTANCE.getDescriptor());
                throw null;
            }
            Snoozed snoozed = new Snoozed();
            snoozed.accountId = accountId;
            snoozed.folder = folder;
            snoozed.uid = uid;
            snoozed.until = until;
            // An absent from becomes "" rather than staying null. The same applies to subject
            // below, which keeps hashCode from throwing on decoded objects.
            if ((present & 16) == 0) {
                snoozed.from = "";
            } else {
                snoozed.from = from;
            }
            if ((present & 32) == 0) {
                snoozed.subject = "";
            } else {
                snoozed.subject = subject;
            }
            return snoozed;
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        public final void serialize(Encoder encoder, Snoozed snoozed) {
            SerialDescriptor descriptor = $serializer.descriptor;
            CompositeEncoder output = encoder.beginStructure(descriptor);
            // The four required elements are always written, so every encoded Snoozed can be
            // decoded again.
            output.encodeStringElement(descriptor, 0, snoozed.accountId);
            output.encodeStringElement(descriptor, 1, snoozed.folder);
            output.encodeLongElement(descriptor, 2, snoozed.uid);
            output.encodeLongElement(descriptor, 3, snoozed.until);
            // from and subject are skipped when empty unless defaults are requested. deserialize
            // then restores them as "".
            if (output.shouldEncodeElementDefault(descriptor, 4) || !ListUtils.areEqual(snoozed.from, "")) {
                output.encodeStringElement(descriptor, 4, snoozed.from);
            }
            if (output.shouldEncodeElementDefault(descriptor, 5) || !ListUtils.areEqual(snoozed.subject, "")) {
                output.encodeStringElement(descriptor, 5, snoozed.subject);
            }
            output.endStructure(descriptor);
        }

        /**
         * Snoozed has no type parameters, so the shared empty array is returned.
         */
        @Override
        public KSerializer[] typeParametersSerializers() {
            return KeyBytes.EMPTY_SERIALIZERS;
        }

        /**
         * Untyped bridge. A non-Snoozed argument throws ClassCastException.
         */
        @Override
        public void serialize(Encoder encoder, Object obj) {
            serialize(encoder, (Snoozed) obj);
        }
    }

    /**
     * Gives callers the single $serializer instance.
     */
    public static final class Companion {
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }
}
