package com.raldevex.mailctrl.data.settings;

import java.lang.invoke.VarHandle;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.internal.BooleanSerializer;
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
import kotlinx.serialization.builtins.BuiltinSerializersKt;

@Serializable
public final class BackupSettings {
    public static final Companion Companion = new Companion();

    public Boolean confirmDelete;

    public Boolean conversations;

    public Boolean darkMessages;

    public String defaultAccount;

    public Boolean keepMessages;

    public Boolean markReadOnOpen;

    public Boolean notifyEnabled;

    public Integer notifyInterval;

    public String remoteContent;

    public Boolean suggestRecipients;

    public String swipeLeft;

    public String swipeRight;

    public Boolean unifiedInbox;

    public Integer undoSend;

    public Boolean wkdLookup;

    public BackupSettings() {
        this(null, null, null, null, null, null, null, null, null, null, null, null, null, null, null);
    }

    public BackupSettings(Boolean notifyEnabled, Integer notifyInterval, String remoteContent, Boolean markReadOnOpen, Boolean keepMessages, Boolean unifiedInbox, String swipeRight, String swipeLeft, Boolean confirmDelete, String defaultAccount, Boolean wkdLookup, Boolean darkMessages, Boolean suggestRecipients, Boolean conversations, Integer undoSend) {
        this.notifyEnabled = notifyEnabled;
        this.notifyInterval = notifyInterval;
        this.remoteContent = remoteContent;
        this.markReadOnOpen = markReadOnOpen;
        this.keepMessages = keepMessages;
        this.unifiedInbox = unifiedInbox;
        this.swipeRight = swipeRight;
        this.swipeLeft = swipeLeft;
        this.confirmDelete = confirmDelete;
        this.defaultAccount = defaultAccount;
        this.wkdLookup = wkdLookup;
        this.darkMessages = darkMessages;
        this.suggestRecipients = suggestRecipients;
        this.conversations = conversations;
        this.undoSend = undoSend;
    }

    // Empty instance for the deserializer, which assigns every field itself.
    public BackupSettings(int i) {
    }

    @Override // java.lang.Object
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BackupSettings)) {
            return false;
        }
        BackupSettings backupSettings = (BackupSettings) other;
        if (!Intrinsics.areEqual(this.notifyEnabled, backupSettings.notifyEnabled)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.notifyInterval, backupSettings.notifyInterval)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.remoteContent, backupSettings.remoteContent)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.markReadOnOpen, backupSettings.markReadOnOpen)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.keepMessages, backupSettings.keepMessages)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.unifiedInbox, backupSettings.unifiedInbox)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.swipeRight, backupSettings.swipeRight)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.swipeLeft, backupSettings.swipeLeft)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.confirmDelete, backupSettings.confirmDelete)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.defaultAccount, backupSettings.defaultAccount)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.wkdLookup, backupSettings.wkdLookup)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.darkMessages, backupSettings.darkMessages)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.suggestRecipients, backupSettings.suggestRecipients)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.conversations, backupSettings.conversations)) {
            return false;
        }
        return Intrinsics.areEqual(this.undoSend, backupSettings.undoSend);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        Boolean notifyEnabled = this.notifyEnabled;
        int result = (notifyEnabled == null ? 0 : notifyEnabled.hashCode()) * 31;
        Integer notifyInterval = this.notifyInterval;
        result = (result + (notifyInterval == null ? 0 : notifyInterval.hashCode())) * 31;
        String remoteContent = this.remoteContent;
        result = (result + (remoteContent == null ? 0 : remoteContent.hashCode())) * 31;
        Boolean markReadOnOpen = this.markReadOnOpen;
        result = (result + (markReadOnOpen == null ? 0 : markReadOnOpen.hashCode())) * 31;
        Boolean keepMessages = this.keepMessages;
        result = (result + (keepMessages == null ? 0 : keepMessages.hashCode())) * 31;
        Boolean unifiedInbox = this.unifiedInbox;
        result = (result + (unifiedInbox == null ? 0 : unifiedInbox.hashCode())) * 31;
        String swipeRight = this.swipeRight;
        result = (result + (swipeRight == null ? 0 : swipeRight.hashCode())) * 31;
        String swipeLeft = this.swipeLeft;
        result = (result + (swipeLeft == null ? 0 : swipeLeft.hashCode())) * 31;
        Boolean confirmDelete = this.confirmDelete;
        result = (result + (confirmDelete == null ? 0 : confirmDelete.hashCode())) * 31;
        String defaultAccount = this.defaultAccount;
        result = (result + (defaultAccount == null ? 0 : defaultAccount.hashCode())) * 31;
        Boolean wkdLookup = this.wkdLookup;
        result = (result + (wkdLookup == null ? 0 : wkdLookup.hashCode())) * 31;
        Boolean darkMessages = this.darkMessages;
        result = (result + (darkMessages == null ? 0 : darkMessages.hashCode())) * 31;
        Boolean suggestRecipients = this.suggestRecipients;
        result = (result + (suggestRecipients == null ? 0 : suggestRecipients.hashCode())) * 31;
        Boolean conversations = this.conversations;
        result = (result + (conversations == null ? 0 : conversations.hashCode())) * 31;
        Integer undoSend = this.undoSend;
        return result + (undoSend != null ? undoSend.hashCode() : 0);
    }

    @Override // java.lang.Object
    public final String toString() {
        Boolean notifyEnabled = this.notifyEnabled;
        Integer notifyInterval = this.notifyInterval;
        String remoteContent = this.remoteContent;
        Boolean markReadOnOpen = this.markReadOnOpen;
        Boolean keepMessages = this.keepMessages;
        Boolean unifiedInbox = this.unifiedInbox;
        String swipeRight = this.swipeRight;
        String swipeLeft = this.swipeLeft;
        Boolean confirmDelete = this.confirmDelete;
        String defaultAccount = this.defaultAccount;
        Boolean wkdLookup = this.wkdLookup;
        Boolean darkMessages = this.darkMessages;
        Boolean suggestRecipients = this.suggestRecipients;
        Boolean conversations = this.conversations;
        Integer undoSend = this.undoSend;
        StringBuilder sb = new StringBuilder("BackupSettings(notifyEnabled=");
        sb.append(notifyEnabled);
        sb.append(", notifyInterval=");
        sb.append(notifyInterval);
        sb.append(", remoteContent=");
        sb.append(remoteContent);
        sb.append(", markReadOnOpen=");
        sb.append(markReadOnOpen);
        sb.append(", keepMessages=");
        sb.append(keepMessages);
        sb.append(", unifiedInbox=");
        sb.append(unifiedInbox);
        sb.append(", swipeRight=");
        sb.append(swipeRight);
        sb.append(", swipeLeft=");
        sb.append(swipeLeft);
        sb.append(", confirmDelete=");
        sb.append(confirmDelete);
        sb.append(", defaultAccount=");
        sb.append(defaultAccount);
        sb.append(", wkdLookup=");
        sb.append(wkdLookup);
        sb.append(", darkMessages=");
        sb.append(darkMessages);
        sb.append(", suggestRecipients=");
        sb.append(suggestRecipients);
        sb.append(", conversations=");
        sb.append(conversations);
        sb.append(", undoSend=");
        sb.append(undoSend);
        sb.append(")");
        return sb.toString();
    }

    @Generated
    public static final class $serializer implements GeneratedSerializer {
        public static final int $stable = 0;
        public static final $serializer INSTANCE = new $serializer();
        private static final SerialDescriptor descriptor;

        static {
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.raldevex.mailctrl.data.settings.BackupSettings", INSTANCE, 15);
            pluginGeneratedSerialDescriptor.addElement("notifyEnabled", true);
            pluginGeneratedSerialDescriptor.addElement("notifyInterval", true);
            pluginGeneratedSerialDescriptor.addElement("remoteContent", true);
            pluginGeneratedSerialDescriptor.addElement("markReadOnOpen", true);
            pluginGeneratedSerialDescriptor.addElement("keepMessages", true);
            pluginGeneratedSerialDescriptor.addElement("unifiedInbox", true);
            pluginGeneratedSerialDescriptor.addElement("swipeRight", true);
            pluginGeneratedSerialDescriptor.addElement("swipeLeft", true);
            pluginGeneratedSerialDescriptor.addElement("confirmDelete", true);
            pluginGeneratedSerialDescriptor.addElement("defaultAccount", true);
            pluginGeneratedSerialDescriptor.addElement("wkdLookup", true);
            pluginGeneratedSerialDescriptor.addElement("darkMessages", true);
            pluginGeneratedSerialDescriptor.addElement("suggestRecipients", true);
            pluginGeneratedSerialDescriptor.addElement("conversations", true);
            pluginGeneratedSerialDescriptor.addElement("undoSend", true);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        private $serializer() {
        }

        @Override
        public final KSerializer[] childSerializers() {
            BooleanSerializer booleanSerializer = BooleanSerializer.INSTANCE;
            IntSerializer intSerializer = IntSerializer.INSTANCE;
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            return new KSerializer[]{BuiltinSerializersKt.getNullable(booleanSerializer), BuiltinSerializersKt.getNullable(intSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(booleanSerializer), BuiltinSerializersKt.getNullable(booleanSerializer), BuiltinSerializersKt.getNullable(booleanSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(booleanSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(booleanSerializer), BuiltinSerializersKt.getNullable(booleanSerializer), BuiltinSerializersKt.getNullable(booleanSerializer), BuiltinSerializersKt.getNullable(booleanSerializer), BuiltinSerializersKt.getNullable(intSerializer)};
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
        public final BackupSettings deserialize(Decoder decoder) {
            SerialDescriptor descriptor = getDescriptor();
            CompositeDecoder composite = decoder.beginStructure(descriptor);
            Boolean notifyEnabled = null;
            Integer notifyInterval = null;
            String remoteContent = null;
            Boolean markReadOnOpen = null;
            Boolean keepMessages = null;
            Boolean unifiedInbox = null;
            String swipeRight = null;
            String swipeLeft = null;
            Boolean confirmDelete = null;
            String defaultAccount = null;
            Boolean wkdLookup = null;
            Boolean darkMessages = null;
            Boolean suggestRecipients = null;
            Boolean conversations = null;
            Integer undoSend = null;
            // Bit n is set once element n has been read.
            int seen = 0;
            boolean reading = true;
            while (reading) {
                int index = composite.decodeElementIndex(descriptor);
                switch (index) {
                    case -1:
                        reading = false;
                        break;
                    case 0:
                        notifyEnabled = (Boolean) composite.decodeNullableSerializableElement(descriptor, 0, BooleanSerializer.INSTANCE, notifyEnabled);
                        seen |= 1;
                        break;
                    case 1:
                        notifyInterval = (Integer) composite.decodeNullableSerializableElement(descriptor, 1, IntSerializer.INSTANCE, notifyInterval);
                        seen |= 2;
                        break;
                    case 2:
                        remoteContent = (String) composite.decodeNullableSerializableElement(descriptor, 2, StringSerializer.INSTANCE, remoteContent);
                        seen |= 4;
                        break;
                    case 3:
                        markReadOnOpen = (Boolean) composite.decodeNullableSerializableElement(descriptor, 3, BooleanSerializer.INSTANCE, markReadOnOpen);
                        seen |= 8;
                        break;
                    case 4:
                        keepMessages = (Boolean) composite.decodeNullableSerializableElement(descriptor, 4, BooleanSerializer.INSTANCE, keepMessages);
                        seen |= 16;
                        break;
                    case 5:
                        unifiedInbox = (Boolean) composite.decodeNullableSerializableElement(descriptor, 5, BooleanSerializer.INSTANCE, unifiedInbox);
                        seen |= 32;
                        break;
                    case 6:
                        swipeRight = (String) composite.decodeNullableSerializableElement(descriptor, 6, StringSerializer.INSTANCE, swipeRight);
                        seen |= 64;
                        break;
                    case 7:
                        swipeLeft = (String) composite.decodeNullableSerializableElement(descriptor, 7, StringSerializer.INSTANCE, swipeLeft);
                        seen |= 128;
                        break;
                    case 8:
                        confirmDelete = (Boolean) composite.decodeNullableSerializableElement(descriptor, 8, BooleanSerializer.INSTANCE, confirmDelete);
                        seen |= 256;
                        break;
                    case 9:
                        defaultAccount = (String) composite.decodeNullableSerializableElement(descriptor, 9, StringSerializer.INSTANCE, defaultAccount);
                        seen |= 512;
                        break;
                    case 10:
                        wkdLookup = (Boolean) composite.decodeNullableSerializableElement(descriptor, 10, BooleanSerializer.INSTANCE, wkdLookup);
                        seen |= 1024;
                        break;
                    case 11:
                        darkMessages = (Boolean) composite.decodeNullableSerializableElement(descriptor, 11, BooleanSerializer.INSTANCE, darkMessages);
                        seen |= 2048;
                        break;
                    case 12:
                        suggestRecipients = (Boolean) composite.decodeNullableSerializableElement(descriptor, 12, BooleanSerializer.INSTANCE, suggestRecipients);
                        seen |= 4096;
                        break;
                    case 13:
                        conversations = (Boolean) composite.decodeNullableSerializableElement(descriptor, 13, BooleanSerializer.INSTANCE, conversations);
                        seen |= 8192;
                        break;
                    case 14:
                        undoSend = (Integer) composite.decodeNullableSerializableElement(descriptor, 14, IntSerializer.INSTANCE, undoSend);
                        seen |= 16384;
                        break;
                    default:
                        throw new UnknownFieldException(index);
                }
            }
            composite.endStructure(descriptor);
            BackupSettings settings = new BackupSettings(0);
            if ((seen & 1) == 0) {
                settings.notifyEnabled = null;
            } else {
                settings.notifyEnabled = notifyEnabled;
            }
            if ((seen & 2) == 0) {
                settings.notifyInterval = null;
            } else {
                settings.notifyInterval = notifyInterval;
            }
            if ((seen & 4) == 0) {
                settings.remoteContent = null;
            } else {
                settings.remoteContent = remoteContent;
            }
            if ((seen & 8) == 0) {
                settings.markReadOnOpen = null;
            } else {
                settings.markReadOnOpen = markReadOnOpen;
            }
            if ((seen & 16) == 0) {
                settings.keepMessages = null;
            } else {
                settings.keepMessages = keepMessages;
            }
            if ((seen & 32) == 0) {
                settings.unifiedInbox = null;
            } else {
                settings.unifiedInbox = unifiedInbox;
            }
            if ((seen & 64) == 0) {
                settings.swipeRight = null;
            } else {
                settings.swipeRight = swipeRight;
            }
            if ((seen & 128) == 0) {
                settings.swipeLeft = null;
            } else {
                settings.swipeLeft = swipeLeft;
            }
            if ((seen & 256) == 0) {
                settings.confirmDelete = null;
            } else {
                settings.confirmDelete = confirmDelete;
            }
            if ((seen & 512) == 0) {
                settings.defaultAccount = null;
            } else {
                settings.defaultAccount = defaultAccount;
            }
            if ((seen & 1024) == 0) {
                settings.wkdLookup = null;
            } else {
                settings.wkdLookup = wkdLookup;
            }
            if ((seen & 2048) == 0) {
                settings.darkMessages = null;
            } else {
                settings.darkMessages = darkMessages;
            }
            if ((seen & 4096) == 0) {
                settings.suggestRecipients = null;
            } else {
                settings.suggestRecipients = suggestRecipients;
            }
            if ((seen & 8192) == 0) {
                settings.conversations = null;
            } else {
                settings.conversations = conversations;
            }
            if ((seen & 16384) == 0) {
                settings.undoSend = null;
            } else {
                settings.undoSend = undoSend;
            }
            VarHandle.storeStoreFence();
            return settings;
        }

        public final void serialize(Encoder encoder, BackupSettings value) {
            SerialDescriptor descriptor = getDescriptor();
            CompositeEncoder output = encoder.beginStructure(descriptor);
            if (output.shouldEncodeElementDefault(descriptor, 0) || value.notifyEnabled != null) {
                output.encodeNullableSerializableElement(descriptor, 0, BooleanSerializer.INSTANCE, value.notifyEnabled);
            }
            if (output.shouldEncodeElementDefault(descriptor, 1) || value.notifyInterval != null) {
                output.encodeNullableSerializableElement(descriptor, 1, IntSerializer.INSTANCE, value.notifyInterval);
            }
            if (output.shouldEncodeElementDefault(descriptor, 2) || value.remoteContent != null) {
                output.encodeNullableSerializableElement(descriptor, 2, StringSerializer.INSTANCE, value.remoteContent);
            }
            if (output.shouldEncodeElementDefault(descriptor, 3) || value.markReadOnOpen != null) {
                output.encodeNullableSerializableElement(descriptor, 3, BooleanSerializer.INSTANCE, value.markReadOnOpen);
            }
            if (output.shouldEncodeElementDefault(descriptor, 4) || value.keepMessages != null) {
                output.encodeNullableSerializableElement(descriptor, 4, BooleanSerializer.INSTANCE, value.keepMessages);
            }
            if (output.shouldEncodeElementDefault(descriptor, 5) || value.unifiedInbox != null) {
                output.encodeNullableSerializableElement(descriptor, 5, BooleanSerializer.INSTANCE, value.unifiedInbox);
            }
            if (output.shouldEncodeElementDefault(descriptor, 6) || value.swipeRight != null) {
                output.encodeNullableSerializableElement(descriptor, 6, StringSerializer.INSTANCE, value.swipeRight);
            }
            if (output.shouldEncodeElementDefault(descriptor, 7) || value.swipeLeft != null) {
                output.encodeNullableSerializableElement(descriptor, 7, StringSerializer.INSTANCE, value.swipeLeft);
            }
            if (output.shouldEncodeElementDefault(descriptor, 8) || value.confirmDelete != null) {
                output.encodeNullableSerializableElement(descriptor, 8, BooleanSerializer.INSTANCE, value.confirmDelete);
            }
            if (output.shouldEncodeElementDefault(descriptor, 9) || value.defaultAccount != null) {
                output.encodeNullableSerializableElement(descriptor, 9, StringSerializer.INSTANCE, value.defaultAccount);
            }
            if (output.shouldEncodeElementDefault(descriptor, 10) || value.wkdLookup != null) {
                output.encodeNullableSerializableElement(descriptor, 10, BooleanSerializer.INSTANCE, value.wkdLookup);
            }
            if (output.shouldEncodeElementDefault(descriptor, 11) || value.darkMessages != null) {
                output.encodeNullableSerializableElement(descriptor, 11, BooleanSerializer.INSTANCE, value.darkMessages);
            }
            if (output.shouldEncodeElementDefault(descriptor, 12) || value.suggestRecipients != null) {
                output.encodeNullableSerializableElement(descriptor, 12, BooleanSerializer.INSTANCE, value.suggestRecipients);
            }
            if (output.shouldEncodeElementDefault(descriptor, 13) || value.conversations != null) {
                output.encodeNullableSerializableElement(descriptor, 13, BooleanSerializer.INSTANCE, value.conversations);
            }
            if (output.shouldEncodeElementDefault(descriptor, 14) || value.undoSend != null) {
                output.encodeNullableSerializableElement(descriptor, 14, IntSerializer.INSTANCE, value.undoSend);
            }
            output.endStructure(descriptor);
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            serialize(encoder, (BackupSettings) value);
        }
    }

    public static final class Companion {
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }
}
