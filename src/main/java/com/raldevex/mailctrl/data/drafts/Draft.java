/*
 * A message being written: the account and identity it goes out from, recipients, subject and
 * body, the message it answers (In-Reply-To, References and, for marking it answered, its folder and
 * uid), attached files, the PGP choices, whether it also lives on the server and when it was last
 * changed. DraftStore keeps it as JSON through the nested $serializer; only id and accountId are
 * required.
 */
package com.raldevex.mailctrl.data.drafts;

import com.raldevex.mailctrl.mail.Address;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;
import unnamed.Generated;
import unnamed.KeyBytes;
import unnamed.SelectionOps;

@Serializable
public final class Draft {
    public static final Companion Companion = new Companion();
    public String id;
    public String accountId;
    /** Address of the identity the draft is sent from; empty means the account address. */
    public String from;
    public List<Address> to;
    public List<Address> cc;
    public List<Address> bcc;
    public String subject;
    public String body;
    public String inReplyTo;
    public String references;
    /** Folder of the answered message; with replyUid it is marked answered after sending. */
    public String replyFolder;
    public Long replyUid;
    /** Content URIs of the attached files. */
    public List<String> attachments;
    public boolean encrypt;
    public boolean sign;
    /** Whether the draft is sent with S/MIME (stored under the element name "isRemote"). */
    public boolean smime;
    public long updatedAt;

    /** Leaves every field at its Java default; deserialize and the copy helpers fill them. */
    public Draft() {
    }

    public Draft(String id, String accountId, String from, List<Address> to, List<Address> cc, List<Address> bcc, String subject, String body, String inReplyTo, String references, String replyFolder, Long replyUid, List<String> attachments, boolean encrypt, boolean sign, boolean smime, long updatedAt) {
        this.id = id;
        this.accountId = accountId;
        this.from = from;
        this.to = to;
        this.cc = cc;
        this.bcc = bcc;
        this.subject = subject;
        this.body = body;
        this.inReplyTo = inReplyTo;
        this.references = references;
        this.replyFolder = replyFolder;
        this.replyUid = replyUid;
        this.attachments = attachments;
        this.encrypt = encrypt;
        this.sign = sign;
        this.smime = smime;
        this.updatedAt = updatedAt;
    }

    /** Whether the draft is to be encrypted (Kotlin callers read it as encrypted). */
    public final boolean getEncrypted() {
        return encrypt;
    }

    /** Whether the draft is to be signed (Kotlin callers read it as signed). */
    public final boolean getSigned() {
        return sign;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Draft)) {
            return false;
        }
        Draft that = (Draft) other;
        return Objects.equals(this.id, that.id)
                && Objects.equals(this.accountId, that.accountId)
                && Objects.equals(this.from, that.from)
                && Objects.equals(this.to, that.to)
                && Objects.equals(this.cc, that.cc)
                && Objects.equals(this.bcc, that.bcc)
                && Objects.equals(this.subject, that.subject)
                && Objects.equals(this.body, that.body)
                && Objects.equals(this.inReplyTo, that.inReplyTo)
                && Objects.equals(this.references, that.references)
                && Objects.equals(this.replyFolder, that.replyFolder)
                && Objects.equals(this.replyUid, that.replyUid)
                && Objects.equals(this.attachments, that.attachments)
                && this.encrypt == that.encrypt
                && this.sign == that.sign
                && this.smime == that.smime
                && this.updatedAt == that.updatedAt;
    }

    @Override
    public final int hashCode() {
        int result = 0;
        result = result * 31 + Objects.hashCode(id);
        result = result * 31 + Objects.hashCode(accountId);
        result = result * 31 + Objects.hashCode(from);
        result = result * 31 + Objects.hashCode(to);
        result = result * 31 + Objects.hashCode(cc);
        result = result * 31 + Objects.hashCode(bcc);
        result = result * 31 + Objects.hashCode(subject);
        result = result * 31 + Objects.hashCode(body);
        result = result * 31 + Objects.hashCode(inReplyTo);
        result = result * 31 + Objects.hashCode(references);
        result = result * 31 + Objects.hashCode(replyFolder);
        result = result * 31 + Objects.hashCode(replyUid);
        result = result * 31 + Objects.hashCode(attachments);
        result = result * 31 + Boolean.hashCode(encrypt);
        result = result * 31 + Boolean.hashCode(sign);
        result = result * 31 + Boolean.hashCode(smime);
        result = result * 31 + Long.hashCode(updatedAt);
        return result;
    }

    @Override
    public final String toString() {
        return "Draft(id=" + id
                + ", accountId=" + accountId
                + ", from=" + from
                + ", to=" + to
                + ", cc=" + cc
                + ", bcc=" + bcc
                + ", subject=" + subject
                + ", body=" + body
                + ", inReplyTo=" + inReplyTo
                + ", references=" + references
                + ", replyFolder=" + replyFolder
                + ", replyUid=" + replyUid
                + ", attachments=" + attachments
                + ", encrypt=" + encrypt
                + ", sign=" + sign
                + ", smime=" + smime
                + ", updatedAt=" + updatedAt + ")";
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
            PluginGeneratedSerialDescriptor elements = new PluginGeneratedSerialDescriptor("com.raldevex.mailctrl.data.drafts.Draft", INSTANCE, 17);
            elements.addElement("id", false);
            elements.addElement("accountId", false);
            elements.addElement("from", true);
            elements.addElement("to", true);
            elements.addElement("cc", true);
            elements.addElement("bcc", true);
            elements.addElement("subject", true);
            elements.addElement("body", true);
            elements.addElement("inReplyTo", true);
            elements.addElement("references", true);
            elements.addElement("replyFolder", true);
            elements.addElement("replyUid", true);
            elements.addElement("attachments", true);
            elements.addElement("encrypt", true);
            elements.addElement("sign", true);
            elements.addElement("isRemote", true);
            elements.addElement("updatedAt", true);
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
                    StringSerializer.INSTANCE,
                    StringSerializer.INSTANCE,
                    BuiltinSerializersKt.ListSerializer(Address.$serializer.INSTANCE),
                    BuiltinSerializersKt.ListSerializer(Address.$serializer.INSTANCE),
                    BuiltinSerializersKt.ListSerializer(Address.$serializer.INSTANCE),
                    StringSerializer.INSTANCE,
                    StringSerializer.INSTANCE,
                    BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE),
                    BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE),
                    BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE),
                    BuiltinSerializersKt.getNullable(LongSerializer.INSTANCE),
                    BuiltinSerializersKt.ListSerializer(StringSerializer.INSTANCE),
                    BooleanSerializer.INSTANCE,
                    BooleanSerializer.INSTANCE,
                    BooleanSerializer.INSTANCE,
                    LongSerializer.INSTANCE
            };
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return KeyBytes.EMPTY_SERIALIZERS;
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            serialize(encoder, (Draft) value);
        }

        /** Writes required elements always and optional ones only when they differ from their defaults. */
        public final void serialize(Encoder encoder, Draft value) {
            SerialDescriptor desc = descriptor;
            CompositeEncoder output = encoder.beginStructure(desc);
            output.encodeStringElement(desc, 0, value.id);
            output.encodeStringElement(desc, 1, value.accountId);
            if (output.shouldEncodeElementDefault(desc, 2) || !Objects.equals(value.from, "")) {
                output.encodeStringElement(desc, 2, value.from);
            }
            if (output.shouldEncodeElementDefault(desc, 3) || !Objects.equals(value.to, Collections.emptyList())) {
                output.encodeSerializableElement(desc, 3, BuiltinSerializersKt.ListSerializer(Address.$serializer.INSTANCE), value.to);
            }
            if (output.shouldEncodeElementDefault(desc, 4) || !Objects.equals(value.cc, Collections.emptyList())) {
                output.encodeSerializableElement(desc, 4, BuiltinSerializersKt.ListSerializer(Address.$serializer.INSTANCE), value.cc);
            }
            if (output.shouldEncodeElementDefault(desc, 5) || !Objects.equals(value.bcc, Collections.emptyList())) {
                output.encodeSerializableElement(desc, 5, BuiltinSerializersKt.ListSerializer(Address.$serializer.INSTANCE), value.bcc);
            }
            if (output.shouldEncodeElementDefault(desc, 6) || !Objects.equals(value.subject, "")) {
                output.encodeStringElement(desc, 6, value.subject);
            }
            if (output.shouldEncodeElementDefault(desc, 7) || !Objects.equals(value.body, "")) {
                output.encodeStringElement(desc, 7, value.body);
            }
            if (output.shouldEncodeElementDefault(desc, 8) || !Objects.equals(value.inReplyTo, null)) {
                output.encodeNullableSerializableElement(desc, 8, BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), value.inReplyTo);
            }
            if (output.shouldEncodeElementDefault(desc, 9) || !Objects.equals(value.references, null)) {
                output.encodeNullableSerializableElement(desc, 9, BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), value.references);
            }
            if (output.shouldEncodeElementDefault(desc, 10) || !Objects.equals(value.replyFolder, null)) {
                output.encodeNullableSerializableElement(desc, 10, BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), value.replyFolder);
            }
            if (output.shouldEncodeElementDefault(desc, 11) || !Objects.equals(value.replyUid, null)) {
                output.encodeNullableSerializableElement(desc, 11, BuiltinSerializersKt.getNullable(LongSerializer.INSTANCE), value.replyUid);
            }
            if (output.shouldEncodeElementDefault(desc, 12) || !Objects.equals(value.attachments, Collections.emptyList())) {
                output.encodeSerializableElement(desc, 12, BuiltinSerializersKt.ListSerializer(StringSerializer.INSTANCE), value.attachments);
            }
            if (output.shouldEncodeElementDefault(desc, 13) || value.encrypt != false) {
                output.encodeBooleanElement(desc, 13, value.encrypt);
            }
            if (output.shouldEncodeElementDefault(desc, 14) || value.sign != false) {
                output.encodeBooleanElement(desc, 14, value.sign);
            }
            if (output.shouldEncodeElementDefault(desc, 15) || value.smime != false) {
                output.encodeBooleanElement(desc, 15, value.smime);
            }
            if (output.shouldEncodeElementDefault(desc, 16) || value.updatedAt != 0L) {
                output.encodeLongElement(desc, 16, value.updatedAt);
            }
            output.endStructure(desc);
        }

        @Override
        public final Draft deserialize(Decoder decoder) {
            SerialDescriptor desc = descriptor;
            CompositeDecoder input = decoder.beginStructure(desc);
            // one bit per element that was present in the input
            long present = 0L;
            Draft result = new Draft();
            while (true) {
                int index = input.decodeElementIndex(desc);
                if (index == CompositeDecoder.DECODE_DONE) {
                    break;
                }
                switch (index) {
                    case 0:
                        result.id = input.decodeStringElement(desc, 0);
                        present |= 1L << 0;
                        break;
                    case 1:
                        result.accountId = input.decodeStringElement(desc, 1);
                        present |= 1L << 1;
                        break;
                    case 2:
                        result.from = input.decodeStringElement(desc, 2);
                        present |= 1L << 2;
                        break;
                    case 3:
                        result.to = (List<Address>) input.decodeSerializableElement(desc, 3, BuiltinSerializersKt.ListSerializer(Address.$serializer.INSTANCE), result.to);
                        present |= 1L << 3;
                        break;
                    case 4:
                        result.cc = (List<Address>) input.decodeSerializableElement(desc, 4, BuiltinSerializersKt.ListSerializer(Address.$serializer.INSTANCE), result.cc);
                        present |= 1L << 4;
                        break;
                    case 5:
                        result.bcc = (List<Address>) input.decodeSerializableElement(desc, 5, BuiltinSerializersKt.ListSerializer(Address.$serializer.INSTANCE), result.bcc);
                        present |= 1L << 5;
                        break;
                    case 6:
                        result.subject = input.decodeStringElement(desc, 6);
                        present |= 1L << 6;
                        break;
                    case 7:
                        result.body = input.decodeStringElement(desc, 7);
                        present |= 1L << 7;
                        break;
                    case 8:
                        result.inReplyTo = (String) input.decodeNullableSerializableElement(desc, 8, BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), result.inReplyTo);
                        present |= 1L << 8;
                        break;
                    case 9:
                        result.references = (String) input.decodeNullableSerializableElement(desc, 9, BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), result.references);
                        present |= 1L << 9;
                        break;
                    case 10:
                        result.replyFolder = (String) input.decodeNullableSerializableElement(desc, 10, BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), result.replyFolder);
                        present |= 1L << 10;
                        break;
                    case 11:
                        result.replyUid = (Long) input.decodeNullableSerializableElement(desc, 11, BuiltinSerializersKt.getNullable(LongSerializer.INSTANCE), result.replyUid);
                        present |= 1L << 11;
                        break;
                    case 12:
                        result.attachments = (List<String>) input.decodeSerializableElement(desc, 12, BuiltinSerializersKt.ListSerializer(StringSerializer.INSTANCE), result.attachments);
                        present |= 1L << 12;
                        break;
                    case 13:
                        result.encrypt = input.decodeBooleanElement(desc, 13);
                        present |= 1L << 13;
                        break;
                    case 14:
                        result.sign = input.decodeBooleanElement(desc, 14);
                        present |= 1L << 14;
                        break;
                    case 15:
                        result.smime = input.decodeBooleanElement(desc, 15);
                        present |= 1L << 15;
                        break;
                    case 16:
                        result.updatedAt = input.decodeLongElement(desc, 16);
                        present |= 1L << 16;
                        break;
                    default:
                        throw new UnknownFieldException(index);
                }
            }
            input.endStructure(desc);
            // Required elements must all have arrived.
            if ((present & 3L) != 3L) {
                SelectionOps.throwMissingFields((int) present, 3, desc);
                throw null;
            }
            if ((present & (1L << 2)) == 0L) {
                result.from = "";
            }
            if ((present & (1L << 3)) == 0L) {
                result.to = Collections.emptyList();
            }
            if ((present & (1L << 4)) == 0L) {
                result.cc = Collections.emptyList();
            }
            if ((present & (1L << 5)) == 0L) {
                result.bcc = Collections.emptyList();
            }
            if ((present & (1L << 6)) == 0L) {
                result.subject = "";
            }
            if ((present & (1L << 7)) == 0L) {
                result.body = "";
            }
            if ((present & (1L << 8)) == 0L) {
                result.inReplyTo = null;
            }
            if ((present & (1L << 9)) == 0L) {
                result.references = null;
            }
            if ((present & (1L << 10)) == 0L) {
                result.replyFolder = null;
            }
            if ((present & (1L << 11)) == 0L) {
                result.replyUid = null;
            }
            if ((present & (1L << 12)) == 0L) {
                result.attachments = Collections.emptyList();
            }
            if ((present & (1L << 13)) == 0L) {
                result.encrypt = false;
            }
            if ((present & (1L << 14)) == 0L) {
                result.sign = false;
            }
            if ((present & (1L << 15)) == 0L) {
                result.smime = false;
            }
            if ((present & (1L << 16)) == 0L) {
                result.updatedAt = 0L;
            }
            return result;
        }
    }
}
