/*
 * A message waiting in the outbox: the draft it was built from, when it is due to go out
 * (sendAt), when it was queued, whether it waits only for the undo-send delay, and the last error
 * of a failed attempt. The raw message itself is a separate file of the outbox store; the list of
 * items is kept through the nested $serializer.
 */
package com.raldevex.mailctrl.data.local;

import com.raldevex.mailctrl.data.drafts.Draft;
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
public final class OutboxItem {
    public static final Companion Companion = new Companion();
    public String id;
    public String accountId;
    public Draft draft;
    public long sendAt;
    public long queuedAt;
    /** True when the send time comes from the undo-send delay, false for a chosen time. */
    public boolean undoSend;
    public String error;

    /** Leaves every field at its Java default; deserialize and the copy helpers fill them. */
    public OutboxItem() {
    }

    public OutboxItem(String id, String accountId, Draft draft, long sendAt, long queuedAt, boolean undoSend, String error) {
        this.id = id;
        this.accountId = accountId;
        this.draft = draft;
        this.sendAt = sendAt;
        this.queuedAt = queuedAt;
        this.undoSend = undoSend;
        this.error = error;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OutboxItem)) {
            return false;
        }
        OutboxItem that = (OutboxItem) other;
        return Objects.equals(this.id, that.id)
                && Objects.equals(this.accountId, that.accountId)
                && Objects.equals(this.draft, that.draft)
                && this.sendAt == that.sendAt
                && this.queuedAt == that.queuedAt
                && this.undoSend == that.undoSend
                && Objects.equals(this.error, that.error);
    }

    @Override
    public final int hashCode() {
        int result = 0;
        result = result * 31 + Objects.hashCode(id);
        result = result * 31 + Objects.hashCode(accountId);
        result = result * 31 + Objects.hashCode(draft);
        result = result * 31 + Long.hashCode(sendAt);
        result = result * 31 + Long.hashCode(queuedAt);
        result = result * 31 + Boolean.hashCode(undoSend);
        result = result * 31 + Objects.hashCode(error);
        return result;
    }

    @Override
    public final String toString() {
        return "OutboxItem(id=" + id
                + ", accountId=" + accountId
                + ", draft=" + draft
                + ", sendAt=" + sendAt
                + ", queuedAt=" + queuedAt
                + ", undoSend=" + undoSend
                + ", error=" + error + ")";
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
            PluginGeneratedSerialDescriptor elements = new PluginGeneratedSerialDescriptor("com.raldevex.mailctrl.data.local.OutboxItem", INSTANCE, 7);
            elements.addElement("id", false);
            elements.addElement("accountId", false);
            elements.addElement("draft", false);
            elements.addElement("sendAt", false);
            elements.addElement("queuedAt", true);
            elements.addElement("undoSend", true);
            elements.addElement("error", true);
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
                    Draft.Companion.serializer(),
                    LongSerializer.INSTANCE,
                    LongSerializer.INSTANCE,
                    BooleanSerializer.INSTANCE,
                    BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE)
            };
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return KeyBytes.EMPTY_SERIALIZERS;
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            serialize(encoder, (OutboxItem) value);
        }

        /** Writes required elements always and optional ones only when they differ from their defaults. */
        public final void serialize(Encoder encoder, OutboxItem value) {
            SerialDescriptor desc = descriptor;
            CompositeEncoder output = encoder.beginStructure(desc);
            output.encodeStringElement(desc, 0, value.id);
            output.encodeStringElement(desc, 1, value.accountId);
            output.encodeSerializableElement(desc, 2, Draft.Companion.serializer(), value.draft);
            output.encodeLongElement(desc, 3, value.sendAt);
            if (output.shouldEncodeElementDefault(desc, 4) || value.queuedAt != 0L) {
                output.encodeLongElement(desc, 4, value.queuedAt);
            }
            if (output.shouldEncodeElementDefault(desc, 5) || value.undoSend != false) {
                output.encodeBooleanElement(desc, 5, value.undoSend);
            }
            if (output.shouldEncodeElementDefault(desc, 6) || !Objects.equals(value.error, null)) {
                output.encodeNullableSerializableElement(desc, 6, BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), value.error);
            }
            output.endStructure(desc);
        }

        @Override
        public final OutboxItem deserialize(Decoder decoder) {
            SerialDescriptor desc = descriptor;
            CompositeDecoder input = decoder.beginStructure(desc);
            // one bit per element that was present in the input
            long present = 0L;
            OutboxItem result = new OutboxItem();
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
                        result.draft = (Draft) input.decodeSerializableElement(desc, 2, Draft.Companion.serializer(), result.draft);
                        present |= 1L << 2;
                        break;
                    case 3:
                        result.sendAt = input.decodeLongElement(desc, 3);
                        present |= 1L << 3;
                        break;
                    case 4:
                        result.queuedAt = input.decodeLongElement(desc, 4);
                        present |= 1L << 4;
                        break;
                    case 5:
                        result.undoSend = input.decodeBooleanElement(desc, 5);
                        present |= 1L << 5;
                        break;
                    case 6:
                        result.error = (String) input.decodeNullableSerializableElement(desc, 6, BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), result.error);
                        present |= 1L << 6;
                        break;
                    default:
                        throw new UnknownFieldException(index);
                }
            }
            input.endStructure(desc);
            // Required elements must all have arrived.
            if ((present & 15L) != 15L) {
                SelectionOps.throwMissingFields((int) present, 15, desc);
                throw null;
            }
            if ((present & (1L << 4)) == 0L) {
                result.queuedAt = 0L;
            }
            if ((present & (1L << 5)) == 0L) {
                result.undoSend = false;
            }
            if ((present & (1L << 6)) == 0L) {
                result.error = null;
            }
            return result;
        }
    }
}
