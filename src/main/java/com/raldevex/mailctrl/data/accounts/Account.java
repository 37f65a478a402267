/*
 * One mail account as the account store keeps it: identity (id, address, names), the IMAP and
 * SMTP servers, the reference to its stored secret, the pinned server certificates, the special
 * folders found on the server, PGP and S/MIME choices, its colour and notification switch, and the
 * extra sender identities. The nested $serializer writes it as JSON for AccountStore; only id,
 * email and the two servers are required. copy, copy$default and copyWith build a changed copy:
 * each bit of the mask keeps the current value of the field with that index (0 = id ... 21 =
 * identities), the other fields take the given value.
 */
package com.raldevex.mailctrl.data.accounts;

import com.raldevex.mailctrl.mail.ServerConfig;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.UUID;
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
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;
import unnamed.Generated;
import unnamed.KeyBytes;
import unnamed.SelectionOps;

@Serializable
public final class Account {
    public static final Companion Companion = new Companion();
    /** Stable random id; accounts are matched by it. */
    public String id;
    public String email;
    /** Sender name shown in From. */
    public String displayName;
    /** The user's label for the account; empty means the address. */
    public String accountName;
    public ServerConfig incomingServer;
    public ServerConfig outgoingServer;
    /** The password as SecretStore.wrap left it (possibly vault-sealed inside); empty when none is stored. */
    public String secretRef;
    /** SHA-256 fingerprints of server certificates the user chose to trust. */
    public List<String> trustedCertificates;
    /** Whether the account takes part in syncing and the combined inbox. */
    public boolean syncEnabled;
    public String signature;
    public boolean signatureEnabled;
    /** The OpenPGP key used for this account, if any. */
    public String pgpKeyFingerprint;
    public String sentFolder;
    public String draftsFolder;
    public String trashFolder;
    public String archiveFolder;
    public String junkFolder;
    /** Fingerprint of the own S/MIME certificate used for this account, if any. */
    public String smimeCertificate;
    public boolean autocryptEnabled;
    /** Index into the account colours; -1 picks one from the id. */
    public int colorIndex;
    public boolean notificationsEnabled;
    /** Further sender identities besides the account address. */
    public List<Identity> identities;

    /** Leaves every field at its Java default; deserialize and the copy helpers fill them. */
    public Account() {
    }

    public Account(String id, String email, String displayName, String accountName, ServerConfig incomingServer, ServerConfig outgoingServer, String secretRef, List<String> trustedCertificates, boolean syncEnabled, String signature, boolean signatureEnabled, String pgpKeyFingerprint, String sentFolder, String draftsFolder, String trashFolder, String archiveFolder, String junkFolder, String smimeCertificate, boolean autocryptEnabled, int colorIndex, boolean notificationsEnabled, List<Identity> identities) {
        this.id = id;
        this.email = email;
        this.displayName = displayName;
        this.accountName = accountName;
        this.incomingServer = incomingServer;
        this.outgoingServer = outgoingServer;
        this.secretRef = secretRef;
        this.trustedCertificates = trustedCertificates;
        this.syncEnabled = syncEnabled;
        this.signature = signature;
        this.signatureEnabled = signatureEnabled;
        this.pgpKeyFingerprint = pgpKeyFingerprint;
        this.sentFolder = sentFolder;
        this.draftsFolder = draftsFolder;
        this.trashFolder = trashFolder;
        this.archiveFolder = archiveFolder;
        this.junkFolder = junkFolder;
        this.smimeCertificate = smimeCertificate;
        this.autocryptEnabled = autocryptEnabled;
        this.colorIndex = colorIndex;
        this.notificationsEnabled = notificationsEnabled;
        this.identities = identities;
    }

    /**
     * A new account from the values a backup or the setup screen gives. Each set bit of mask
     * (bit 0 = id ... bit 21 = identities) makes that field take its default instead: a new random
     * id, empty texts, syncing and notifications on, no colour (-1), no further identities. Fields
     * without a parameter here always take their defaults.
     */
    public Account(String email, String displayName, String accountName, ServerConfig incomingServer,
            ServerConfig outgoingServer, boolean syncEnabled, String signature, boolean signatureEnabled,
            int colorIndex, boolean notificationsEnabled, List<Identity> identities, int mask) {
        this(UUID.randomUUID().toString(), email, "", "", incomingServer, outgoingServer, "",
                Collections.emptyList(), true, "", false, null, null, null, null, null, null, null, false, -1,
                true, Collections.emptyList());
        if ((mask & (1 << 2)) == 0) this.displayName = displayName;
        if ((mask & (1 << 3)) == 0) this.accountName = accountName;
        if ((mask & (1 << 8)) == 0) this.syncEnabled = syncEnabled;
        if ((mask & (1 << 9)) == 0) this.signature = signature;
        if ((mask & (1 << 10)) == 0) this.signatureEnabled = signatureEnabled;
        if ((mask & (1 << 19)) == 0) this.colorIndex = colorIndex;
        if ((mask & (1 << 20)) == 0) this.notificationsEnabled = notificationsEnabled;
        if ((mask & (1 << 21)) == 0) this.identities = identities;
    }

    /**
     * A copy of account in which every field whose bit is clear in mask takes the given value and
     * every field whose bit is set keeps the account's value; the id (bit 0) is always kept.
     */
    public static Account copy(Account account, String email, String displayName, String accountName,
            ServerConfig incomingServer, ServerConfig outgoingServer, String secretRef, List<String> trustedCertificates,
            boolean syncEnabled, String signature, boolean signatureEnabled, String pgpKeyFingerprint, String sentFolder,
            String draftsFolder, String trashFolder, String archiveFolder, String junkFolder, String smimeCertificate,
            boolean autocryptEnabled, int colorIndex, boolean notificationsEnabled, List<Identity> identities, int mask) {
        return new Account(account.id,
                (mask & (1 << 1)) != 0 ? account.email : email,
                (mask & (1 << 2)) != 0 ? account.displayName : displayName,
                (mask & (1 << 3)) != 0 ? account.accountName : accountName,
                (mask & (1 << 4)) != 0 ? account.incomingServer : incomingServer,
                (mask & (1 << 5)) != 0 ? account.outgoingServer : outgoingServer,
                (mask & (1 << 6)) != 0 ? account.secretRef : secretRef,
                (mask & (1 << 7)) != 0 ? account.trustedCertificates : trustedCertificates,
                (mask & (1 << 8)) != 0 ? account.syncEnabled : syncEnabled,
                (mask & (1 << 9)) != 0 ? account.signature : signature,
                (mask & (1 << 10)) != 0 ? account.signatureEnabled : signatureEnabled,
                (mask & (1 << 11)) != 0 ? account.pgpKeyFingerprint : pgpKeyFingerprint,
                (mask & (1 << 12)) != 0 ? account.sentFolder : sentFolder,
                (mask & (1 << 13)) != 0 ? account.draftsFolder : draftsFolder,
                (mask & (1 << 14)) != 0 ? account.trashFolder : trashFolder,
                (mask & (1 << 15)) != 0 ? account.archiveFolder : archiveFolder,
                (mask & (1 << 16)) != 0 ? account.junkFolder : junkFolder,
                (mask & (1 << 17)) != 0 ? account.smimeCertificate : smimeCertificate,
                (mask & (1 << 18)) != 0 ? account.autocryptEnabled : autocryptEnabled,
                (mask & (1 << 19)) != 0 ? account.colorIndex : colorIndex,
                (mask & (1 << 20)) != 0 ? account.notificationsEnabled : notificationsEnabled,
                (mask & (1 << 21)) != 0 ? account.identities : identities);
    }

    /** The same as copy, under the name the backup import calls. */
    public static Account copy$default(Account account, String email, String displayName, String accountName,
            ServerConfig incomingServer, ServerConfig outgoingServer, String secretRef, List<String> trustedCertificates,
            boolean syncEnabled, String signature, boolean signatureEnabled, String pgpKeyFingerprint, String sentFolder,
            String draftsFolder, String trashFolder, String archiveFolder, String junkFolder, String smimeCertificate,
            boolean autocryptEnabled, int colorIndex, boolean notificationsEnabled, List<Identity> identities, int mask) {
        return copy(account, email, displayName, accountName, incomingServer, outgoingServer, secretRef,
                trustedCertificates, syncEnabled, signature, signatureEnabled, pgpKeyFingerprint, sentFolder, draftsFolder,
                trashFolder, archiveFolder, junkFolder, smimeCertificate, autocryptEnabled, colorIndex,
                notificationsEnabled, identities, mask);
    }

    /** The same as copy, under the name the account list calls. */
    public static Account copyWith(Account account, String email, String displayName, String accountName,
            ServerConfig incomingServer, ServerConfig outgoingServer, String secretRef, List<String> trustedCertificates,
            boolean syncEnabled, String signature, boolean signatureEnabled, String pgpKeyFingerprint, String sentFolder,
            String draftsFolder, String trashFolder, String archiveFolder, String junkFolder, String smimeCertificate,
            boolean autocryptEnabled, int colorIndex, boolean notificationsEnabled, List<Identity> identities, int mask) {
        return copy(account, email, displayName, accountName, incomingServer, outgoingServer, secretRef,
                trustedCertificates, syncEnabled, signature, signatureEnabled, pgpKeyFingerprint, sentFolder, draftsFolder,
                trashFolder, archiveFolder, junkFolder, smimeCertificate, autocryptEnabled, colorIndex,
                notificationsEnabled, identities, mask);
    }

    /** The label shown for the account: its name, else the sender name, else the address. */
    public final String displayName() {
        if (!accountName.trim().isEmpty()) {
            return accountName;
        }
        return displayName.trim().isEmpty() ? email : displayName;
    }

    /** The identity with the given address, or the account's own identity when none matches. */
    public final Identity identity(String email) {
        if (email != null) {
            for (Identity identity : identities) {
                if (identity.email.equalsIgnoreCase(email)) {
                    return identity;
                }
            }
        }
        return new Identity(this.email, displayName, signatureEnabled ? signature : "");
    }

    /** The IMAP server (Kotlin callers read it as imap). */
    public final ServerConfig getImap() {
        return incomingServer;
    }

    /** The SMTP server (Kotlin callers read it as smtp). */
    public final ServerConfig getSmtp() {
        return outgoingServer;
    }

    /** The sender name (Kotlin callers read it as name). */
    public final String getName() {
        return displayName;
    }

    /** The stored secret reference (Kotlin callers read it as encryptedPassword). */
    public final String getEncryptedPassword() {
        return secretRef;
    }

    /** Whether the inbox belongs to the combined inbox (Kotlin callers read it as inUnifiedInbox). */
    public final boolean getInUnifiedInbox() {
        return syncEnabled;
    }

    /** An account is usable when it has an address and both servers have a host and a port. */
    public final boolean isValid() {
        return !email.trim().isEmpty() && isUsable(incomingServer) && isUsable(outgoingServer);
    }

    private static boolean isUsable(ServerConfig server) {
        return server != null && !server.host.trim().isEmpty() && server.port > 0 && server.port < 65536;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Account)) {
            return false;
        }
        Account that = (Account) other;
        return Objects.equals(this.id, that.id)
                && Objects.equals(this.email, that.email)
                && Objects.equals(this.displayName, that.displayName)
                && Objects.equals(this.accountName, that.accountName)
                && Objects.equals(this.incomingServer, that.incomingServer)
                && Objects.equals(this.outgoingServer, that.outgoingServer)
                && Objects.equals(this.secretRef, that.secretRef)
                && Objects.equals(this.trustedCertificates, that.trustedCertificates)
                && this.syncEnabled == that.syncEnabled
                && Objects.equals(this.signature, that.signature)
                && this.signatureEnabled == that.signatureEnabled
                && Objects.equals(this.pgpKeyFingerprint, that.pgpKeyFingerprint)
                && Objects.equals(this.sentFolder, that.sentFolder)
                && Objects.equals(this.draftsFolder, that.draftsFolder)
                && Objects.equals(this.trashFolder, that.trashFolder)
                && Objects.equals(this.archiveFolder, that.archiveFolder)
                && Objects.equals(this.junkFolder, that.junkFolder)
                && Objects.equals(this.smimeCertificate, that.smimeCertificate)
                && this.autocryptEnabled == that.autocryptEnabled
                && this.colorIndex == that.colorIndex
                && this.notificationsEnabled == that.notificationsEnabled
                && Objects.equals(this.identities, that.identities);
    }

    @Override
    public final int hashCode() {
        int result = 0;
        result = result * 31 + Objects.hashCode(id);
        result = result * 31 + Objects.hashCode(email);
        result = result * 31 + Objects.hashCode(displayName);
        result = result * 31 + Objects.hashCode(accountName);
        result = result * 31 + Objects.hashCode(incomingServer);
        result = result * 31 + Objects.hashCode(outgoingServer);
        result = result * 31 + Objects.hashCode(secretRef);
        result = result * 31 + Objects.hashCode(trustedCertificates);
        result = result * 31 + Boolean.hashCode(syncEnabled);
        result = result * 31 + Objects.hashCode(signature);
        result = result * 31 + Boolean.hashCode(signatureEnabled);
        result = result * 31 + Objects.hashCode(pgpKeyFingerprint);
        result = result * 31 + Objects.hashCode(sentFolder);
        result = result * 31 + Objects.hashCode(draftsFolder);
        result = result * 31 + Objects.hashCode(trashFolder);
        result = result * 31 + Objects.hashCode(archiveFolder);
        result = result * 31 + Objects.hashCode(junkFolder);
        result = result * 31 + Objects.hashCode(smimeCertificate);
        result = result * 31 + Boolean.hashCode(autocryptEnabled);
        result = result * 31 + colorIndex;
        result = result * 31 + Boolean.hashCode(notificationsEnabled);
        result = result * 31 + Objects.hashCode(identities);
        return result;
    }

    @Override
    public final String toString() {
        return "Account(id=" + id
                + ", email=" + email
                + ", displayName=" + displayName
                + ", accountName=" + accountName
                + ", incomingServer=" + incomingServer
                + ", outgoingServer=" + outgoingServer
                + ", secretRef=" + "***"
                + ", trustedCertificates=" + trustedCertificates
                + ", syncEnabled=" + syncEnabled
                + ", signature=" + signature
                + ", signatureEnabled=" + signatureEnabled
                + ", pgpKeyFingerprint=" + pgpKeyFingerprint
                + ", sentFolder=" + sentFolder
                + ", draftsFolder=" + draftsFolder
                + ", trashFolder=" + trashFolder
                + ", archiveFolder=" + archiveFolder
                + ", junkFolder=" + junkFolder
                + ", smimeCertificate=" + smimeCertificate
                + ", autocryptEnabled=" + autocryptEnabled
                + ", colorIndex=" + colorIndex
                + ", notificationsEnabled=" + notificationsEnabled
                + ", identities=" + identities + ")";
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
            PluginGeneratedSerialDescriptor elements = new PluginGeneratedSerialDescriptor("com.raldevex.mailctrl.data.accounts.Account", INSTANCE, 22);
            elements.addElement("id", false);
            elements.addElement("email", false);
            elements.addElement("displayName", true);
            elements.addElement("accountName", true);
            elements.addElement("incomingServer", false);
            elements.addElement("outgoingServer", false);
            elements.addElement("secretRef", true);
            elements.addElement("trustedCertificates", true);
            elements.addElement("syncEnabled", true);
            elements.addElement("signature", true);
            elements.addElement("signatureEnabled", true);
            elements.addElement("pgpKeyFingerprint", true);
            elements.addElement("sentFolder", true);
            elements.addElement("draftsFolder", true);
            elements.addElement("trashFolder", true);
            elements.addElement("archiveFolder", true);
            elements.addElement("junkFolder", true);
            elements.addElement("smimeCertificate", true);
            elements.addElement("autocryptEnabled", true);
            elements.addElement("colorIndex", true);
            elements.addElement("notificationsEnabled", true);
            elements.addElement("identities", true);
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
                    StringSerializer.INSTANCE,
                    ServerConfig.$serializer.INSTANCE,
                    ServerConfig.$serializer.INSTANCE,
                    StringSerializer.INSTANCE,
                    BuiltinSerializersKt.ListSerializer(StringSerializer.INSTANCE),
                    BooleanSerializer.INSTANCE,
                    StringSerializer.INSTANCE,
                    BooleanSerializer.INSTANCE,
                    BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE),
                    BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE),
                    BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE),
                    BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE),
                    BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE),
                    BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE),
                    BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE),
                    BooleanSerializer.INSTANCE,
                    IntSerializer.INSTANCE,
                    BooleanSerializer.INSTANCE,
                    BuiltinSerializersKt.ListSerializer(Identity.Companion.serializer())
            };
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return KeyBytes.EMPTY_SERIALIZERS;
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            serialize(encoder, (Account) value);
        }

        /** Writes required elements always and optional ones only when they differ from their defaults. */
        public final void serialize(Encoder encoder, Account value) {
            SerialDescriptor desc = descriptor;
            CompositeEncoder output = encoder.beginStructure(desc);
            output.encodeStringElement(desc, 0, value.id);
            output.encodeStringElement(desc, 1, value.email);
            if (output.shouldEncodeElementDefault(desc, 2) || !Objects.equals(value.displayName, "")) {
                output.encodeStringElement(desc, 2, value.displayName);
            }
            if (output.shouldEncodeElementDefault(desc, 3) || !Objects.equals(value.accountName, "")) {
                output.encodeStringElement(desc, 3, value.accountName);
            }
            output.encodeSerializableElement(desc, 4, ServerConfig.$serializer.INSTANCE, value.incomingServer);
            output.encodeSerializableElement(desc, 5, ServerConfig.$serializer.INSTANCE, value.outgoingServer);
            if (output.shouldEncodeElementDefault(desc, 6) || !Objects.equals(value.secretRef, "")) {
                output.encodeStringElement(desc, 6, value.secretRef);
            }
            if (output.shouldEncodeElementDefault(desc, 7) || !Objects.equals(value.trustedCertificates, Collections.emptyList())) {
                output.encodeSerializableElement(desc, 7, BuiltinSerializersKt.ListSerializer(StringSerializer.INSTANCE), value.trustedCertificates);
            }
            if (output.shouldEncodeElementDefault(desc, 8) || value.syncEnabled != true) {
                output.encodeBooleanElement(desc, 8, value.syncEnabled);
            }
            if (output.shouldEncodeElementDefault(desc, 9) || !Objects.equals(value.signature, "")) {
                output.encodeStringElement(desc, 9, value.signature);
            }
            if (output.shouldEncodeElementDefault(desc, 10) || value.signatureEnabled != false) {
                output.encodeBooleanElement(desc, 10, value.signatureEnabled);
            }
            if (output.shouldEncodeElementDefault(desc, 11) || !Objects.equals(value.pgpKeyFingerprint, null)) {
                output.encodeNullableSerializableElement(desc, 11, BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), value.pgpKeyFingerprint);
            }
            if (output.shouldEncodeElementDefault(desc, 12) || !Objects.equals(value.sentFolder, null)) {
                output.encodeNullableSerializableElement(desc, 12, BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), value.sentFolder);
            }
            if (output.shouldEncodeElementDefault(desc, 13) || !Objects.equals(value.draftsFolder, null)) {
                output.encodeNullableSerializableElement(desc, 13, BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), value.draftsFolder);
            }
            if (output.shouldEncodeElementDefault(desc, 14) || !Objects.equals(value.trashFolder, null)) {
                output.encodeNullableSerializableElement(desc, 14, BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), value.trashFolder);
            }
            if (output.shouldEncodeElementDefault(desc, 15) || !Objects.equals(value.archiveFolder, null)) {
                output.encodeNullableSerializableElement(desc, 15, BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), value.archiveFolder);
            }
            if (output.shouldEncodeElementDefault(desc, 16) || !Objects.equals(value.junkFolder, null)) {
                output.encodeNullableSerializableElement(desc, 16, BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), value.junkFolder);
            }
            if (output.shouldEncodeElementDefault(desc, 17) || !Objects.equals(value.smimeCertificate, null)) {
                output.encodeNullableSerializableElement(desc, 17, BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), value.smimeCertificate);
            }
            if (output.shouldEncodeElementDefault(desc, 18) || value.autocryptEnabled != false) {
                output.encodeBooleanElement(desc, 18, value.autocryptEnabled);
            }
            if (output.shouldEncodeElementDefault(desc, 19) || value.colorIndex != -1) {
                output.encodeIntElement(desc, 19, value.colorIndex);
            }
            if (output.shouldEncodeElementDefault(desc, 20) || value.notificationsEnabled != true) {
                output.encodeBooleanElement(desc, 20, value.notificationsEnabled);
            }
            if (output.shouldEncodeElementDefault(desc, 21) || !Objects.equals(value.identities, Collections.emptyList())) {
                output.encodeSerializableElement(desc, 21, BuiltinSerializersKt.ListSerializer(Identity.Companion.serializer()), value.identities);
            }
            output.endStructure(desc);
        }

        @Override
        public final Account deserialize(Decoder decoder) {
            SerialDescriptor desc = descriptor;
            CompositeDecoder input = decoder.beginStructure(desc);
            // one bit per element that was present in the input
            long present = 0L;
            Account result = new Account();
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
                        result.email = input.decodeStringElement(desc, 1);
                        present |= 1L << 1;
                        break;
                    case 2:
                        result.displayName = input.decodeStringElement(desc, 2);
                        present |= 1L << 2;
                        break;
                    case 3:
                        result.accountName = input.decodeStringElement(desc, 3);
                        present |= 1L << 3;
                        break;
                    case 4:
                        result.incomingServer = (ServerConfig) input.decodeSerializableElement(desc, 4, ServerConfig.$serializer.INSTANCE, result.incomingServer);
                        present |= 1L << 4;
                        break;
                    case 5:
                        result.outgoingServer = (ServerConfig) input.decodeSerializableElement(desc, 5, ServerConfig.$serializer.INSTANCE, result.outgoingServer);
                        present |= 1L << 5;
                        break;
                    case 6:
                        result.secretRef = input.decodeStringElement(desc, 6);
                        present |= 1L << 6;
                        break;
                    case 7:
                        result.trustedCertificates = (List<String>) input.decodeSerializableElement(desc, 7, BuiltinSerializersKt.ListSerializer(StringSerializer.INSTANCE), result.trustedCertificates);
                        present |= 1L << 7;
                        break;
                    case 8:
                        result.syncEnabled = input.decodeBooleanElement(desc, 8);
                        present |= 1L << 8;
                        break;
                    case 9:
                        result.signature = input.decodeStringElement(desc, 9);
                        present |= 1L << 9;
                        break;
                    case 10:
                        result.signatureEnabled = input.decodeBooleanElement(desc, 10);
                        present |= 1L << 10;
                        break;
                    case 11:
                        result.pgpKeyFingerprint = (String) input.decodeNullableSerializableElement(desc, 11, BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), result.pgpKeyFingerprint);
                        present |= 1L << 11;
                        break;
                    case 12:
                        result.sentFolder = (String) input.decodeNullableSerializableElement(desc, 12, BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), result.sentFolder);
                        present |= 1L << 12;
                        break;
                    case 13:
                        result.draftsFolder = (String) input.decodeNullableSerializableElement(desc, 13, BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), result.draftsFolder);
                        present |= 1L << 13;
                        break;
                    case 14:
                        result.trashFolder = (String) input.decodeNullableSerializableElement(desc, 14, BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), result.trashFolder);
                        present |= 1L << 14;
                        break;
                    case 15:
                        result.archiveFolder = (String) input.decodeNullableSerializableElement(desc, 15, BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), result.archiveFolder);
                        present |= 1L << 15;
                        break;
                    case 16:
                        result.junkFolder = (String) input.decodeNullableSerializableElement(desc, 16, BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), result.junkFolder);
                        present |= 1L << 16;
                        break;
                    case 17:
                        result.smimeCertificate = (String) input.decodeNullableSerializableElement(desc, 17, BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), result.smimeCertificate);
                        present |= 1L << 17;
                        break;
                    case 18:
                        result.autocryptEnabled = input.decodeBooleanElement(desc, 18);
                        present |= 1L << 18;
                        break;
                    case 19:
                        result.colorIndex = input.decodeIntElement(desc, 19);
                        present |= 1L << 19;
                        break;
                    case 20:
                        result.notificationsEnabled = input.decodeBooleanElement(desc, 20);
                        present |= 1L << 20;
                        break;
                    case 21:
                        result.identities = (List<Identity>) input.decodeSerializableElement(desc, 21, BuiltinSerializersKt.ListSerializer(Identity.Companion.serializer()), result.identities);
                        present |= 1L << 21;
                        break;
                    default:
                        throw new UnknownFieldException(index);
                }
            }
            input.endStructure(desc);
            // Required elements must all have arrived.
            if ((present & 51L) != 51L) {
                SelectionOps.throwMissingFields((int) present, 51, desc);
                throw null;
            }
            if ((present & (1L << 2)) == 0L) {
                result.displayName = "";
            }
            if ((present & (1L << 3)) == 0L) {
                result.accountName = "";
            }
            if ((present & (1L << 6)) == 0L) {
                result.secretRef = "";
            }
            if ((present & (1L << 7)) == 0L) {
                result.trustedCertificates = Collections.emptyList();
            }
            if ((present & (1L << 8)) == 0L) {
                result.syncEnabled = true;
            }
            if ((present & (1L << 9)) == 0L) {
                result.signature = "";
            }
            if ((present & (1L << 10)) == 0L) {
                result.signatureEnabled = false;
            }
            if ((present & (1L << 11)) == 0L) {
                result.pgpKeyFingerprint = null;
            }
            if ((present & (1L << 12)) == 0L) {
                result.sentFolder = null;
            }
            if ((present & (1L << 13)) == 0L) {
                result.draftsFolder = null;
            }
            if ((present & (1L << 14)) == 0L) {
                result.trashFolder = null;
            }
            if ((present & (1L << 15)) == 0L) {
                result.archiveFolder = null;
            }
            if ((present & (1L << 16)) == 0L) {
                result.junkFolder = null;
            }
            if ((present & (1L << 17)) == 0L) {
                result.smimeCertificate = null;
            }
            if ((present & (1L << 18)) == 0L) {
                result.autocryptEnabled = false;
            }
            if ((present & (1L << 19)) == 0L) {
                result.colorIndex = -1;
            }
            if ((present & (1L << 20)) == 0L) {
                result.notificationsEnabled = true;
            }
            if ((present & (1L << 21)) == 0L) {
                result.identities = Collections.emptyList();
            }
            return result;
        }
    }
}
