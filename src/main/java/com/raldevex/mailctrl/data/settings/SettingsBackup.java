/*
 * Turns account settings and accounts into versioned backup text and reads such text back into
 * accounts to update or create. exportBackup copies the data into Backup* objects and encodes them
 * with the shared codec. importBackup decodes the text and checks its app marker and format
 * version. buildImportResult then matches each backed-up account to existing accounts by email.
 * toServerConfig and sanitizeText screen hosts, ports, security names and free text on the way in.
 */
package com.raldevex.mailctrl.data.settings;

import com.raldevex.mailctrl.data.accounts.Account;
import com.raldevex.mailctrl.data.accounts.Identity;
import com.raldevex.mailctrl.mail.ServerConfig;

import java.lang.invoke.VarHandle;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.json.Json;

import unnamed.AccountSettings;
import unnamed.CharChecks;
import unnamed.Codec;
import unnamed.CodecFactory;
import unnamed.CollectionSizes;
import unnamed.CollectionUtils;
import unnamed.ComposedVertex;
import unnamed.EntryList;
import unnamed.EnumIterator;
import unnamed.FilterSequence;
import unnamed.IdFunction;
import unnamed.IpChecks;
import unnamed.KeyRequest;
import unnamed.KeySelector;
import kotlin.sequences.Sequence;
import unnamed.ObjectUtils;
import unnamed.RegexPattern;
import unnamed.Security;
import unnamed.SequenceOps;
import unnamed.SetBuilder;
import unnamed.StoppableException;
import unnamed.StringOps;
import unnamed.StringUtils;
import unnamed.UniqueSequence;

public final class SettingsBackup {
    public static final SettingsBackup INSTANCE = new SettingsBackup();
    public static final Json codec = CodecFactory.create(new IdFunction((byte) 28));
    /**
     * Local part is 1 to 64 of letters, digits and ._%+-; the domain starts and ends alphanumeric
     * with at most 253 characters between, so "a@b" matches and "a@-b" does not.
     */
    public static final RegexPattern emailPattern = new RegexPattern("^[A-Za-z0-9._%+\\-]{1,64}@[A-Za-z0-9](?:[A-Za-z0-9.\\-]{0,251}[A-Za-z0-9])?$");
    public static final Set<Integer> syncIntervals = SetBuilder.setOf(new Integer[]{0, 15, 30, 60, 180});

    public static String exportBackup(AccountSettings accountSettings, List<Account> list, String str) {
        KSerializer serializer = (KSerializer) BackupFile.Companion.serializer();
        Boolean bool = accountSettings.notificationsEnabled;
        Integer num = accountSettings.notifyIntervalMinutes;
        String stringValue = accountSettings.remoteContent.name();
        Boolean bool2 = accountSettings.markReadOnOpen;
        Boolean bool3 = accountSettings.keepMessages;
        Boolean bool4 = accountSettings.unifiedInbox;
        String stringValue2 = accountSettings.swipeRight.name();
        String stringValue3 = accountSettings.swipeLeft.name();
        Boolean bool5 = accountSettings.confirmDelete;
        // Linear search for the account whose id equals defaultAccountId; obj stays null when none
        // matches.
        Iterator it = list.iterator();
        Object obj;
        while (true) {
            if (!it.hasNext()) {
                obj = null;
                break;
            }
            obj = it.next();
            if (ObjectUtils.areEqual(((Account) obj).id, accountSettings.defaultAccountId)) {
                break;
            }
        }
        Account defaultAccount = (Account) obj;
        // The default account is stored by its email, or as null when no account in the list has
        // the default id.
        BackupSettings backupSettings = new BackupSettings(bool, num, stringValue, bool2, bool3, bool4, stringValue2,
                stringValue3, bool5, defaultAccount != null ? defaultAccount.email : null,
                accountSettings.wkdLookup, accountSettings.darkMessages, accountSettings.suggestRecipients,
                accountSettings.conversations, accountSettings.undoSendSeconds);
        ArrayList backupAccounts = new ArrayList<>(CollectionSizes.sizeOrDefault(list, 10));
        for (Account account : list) {
            ServerConfig incoming = account.incomingServer;
            ServerConfig outgoing = account.outgoingServer;
            // Only host, port, security name and username are written; toServerConfig later maps
            // the name back to a Security constant by exact match.
            BackupServer incomingServer = new BackupServer(incoming.host, incoming.port, incoming.security.name(),
                    incoming.username);
            BackupServer outgoingServer = new BackupServer(outgoing.host, outgoing.port, outgoing.security.name(),
                    outgoing.username);
            Iterable<Identity> identities = account.identities;
            ArrayList backupIdentities = new ArrayList<>(CollectionSizes.sizeOrDefault(identities, 10));
            for (Identity identity : identities) {
                BackupIdentity backupIdentity = new BackupIdentity();
                backupIdentity.name = identity.name;
                backupIdentity.email = identity.email;
                backupIdentity.signature = identity.signature;
                // The fence orders the field writes before the object becomes reachable through
                // the list.
                VarHandle.storeStoreFence();
                backupIdentities.add(backupIdentity);
            }
            BackupAccount backupAccount = new BackupAccount();
            backupAccount.email = account.email;
            backupAccount.senderName = account.displayName;
            backupAccount.label = account.accountName;
            backupAccount.imap = incomingServer;
            backupAccount.smtp = outgoingServer;
            backupAccount.saveSent = account.syncEnabled;
            backupAccount.signature = account.signature;
            backupAccount.notify = account.signatureEnabled;
            backupAccount.color = account.colorIndex;
            backupAccount.unified = account.notificationsEnabled;
            backupAccount.identities = backupIdentities;
            VarHandle.storeStoreFence();
            backupAccounts.add(backupAccount);
        }
        BackupFile backupFile = new BackupFile();
        // importBackup only accepts this exact app marker and format version 1, so changing either
        // breaks reading existing backups.
        backupFile.app = "MailCtrl";
        backupFile.format = 1;
        backupFile.version = "0.12.0";
        // The creation time is the caller's string as given, with no check.
        backupFile.createdAt = str;
        backupFile.settings = backupSettings;
        backupFile.accounts = backupAccounts;
        VarHandle.storeStoreFence();
        Json codec2 = codec;
        return codec2.encodeToString(serializer, backupFile);
    }

    public static BackupFile importBackup(String str) {
        try {
            BackupFile backupFile;
            try {
                // Any decoding failure becomes StoppableException(false), so the caller never sees
                // the original cause.
                backupFile = (BackupFile) codec.decodeFromString((KSerializer) BackupFile.Companion.serializer(), str);
            } catch (Exception e) {
                throw new StoppableException(false);
            }
            if (!ObjectUtils.areEqual(backupFile.app, "MailCtrl") || backupFile.format < 1) {
                throw new StoppableException(false);
            }
            // A newer format version than this build understands
            if (backupFile.format > 1) {
                throw new StoppableException(true);
            }
            return backupFile;
        } catch (Throwable th) {
            // Rethrows unchanged, so the StoppableExceptions above reach the caller without a
            // throws clause.
            throw sneakyThrow(th);
        }
    }

    /** importBackup under the name the backup preview uses. */
    public static BackupFile decode(String text) {
        return importBackup(text);
    }

    /** buildImportResult against the given accounts, under the name the backup preview uses. */
    public static ComposedVertex compare(BackupFile backupFile, List accounts) {
        return INSTANCE.buildImportResult(backupFile, (List<Account>) accounts);
    }

    /**
     * Result first holds every candidate new account, second holds updated copies of existing
     * accounts, and third holds only the new ones that pass isValid.
     */
    public final ComposedVertex buildImportResult(BackupFile backupFile, List<Account> list) {
        ArrayList arrayList = new ArrayList();
        ArrayList arrayList2 = new ArrayList();
        HashSet hashSet = new HashSet();
        // Only the first 50 backed-up accounts are read; any later ones are dropped.
        for (BackupAccount backupAccount : (List<BackupAccount>) CollectionUtils.takeFirst(backupFile.accounts, 50)) {
            String strTrim = StringUtils.trim(backupAccount.email).toString();
            // Entries whose trimmed email fails the pattern are skipped without error.
            if (emailPattern.matches(strTrim)) {
                String lowerCase = strTrim.toLowerCase(Locale.ROOT);
                if (hashSet.add(lowerCase)) {
                    // Identities pass through a map, a filter given the trimmed account email and
                    // a de-duplicating step, and at most 50 are kept.
                    Sequence mappedSequence = SequenceOps.map(CollectionUtils.asSequence(backupAccount.identities),
                            new IdFunction((byte) 29));
                    KeyRequest keyRequest = new KeyRequest((byte) 19);
                    keyRequest.value = strTrim;
                    VarHandle.storeStoreFence();
                    FilterSequence filterSequence = new FilterSequence(mappedSequence, true, keyRequest);
                    KeySelector keySelector = new KeySelector((byte) 0);
                    UniqueSequence uniqueSequence = new UniqueSequence((byte) 1);
                    uniqueSequence.source = filterSequence;
                    uniqueSequence.selector = keySelector;
                    VarHandle.storeStoreFence();
                    List listTake = SequenceOps.toList(SequenceOps.take(uniqueSequence, 50));
                    Integer num = backupAccount.color;
                    // Values outside -1..31 fall back to -1
                    int iIntValue = (-1 <= num.intValue() && num.intValue() < 32) ? num.intValue() : -1;
                    // Finds the first existing account whose email StringOps.equals accepts
                    // against the trimmed email, with its flag set to true.
                    Iterator<Account> it = list.iterator();
                    Account next = null;
                    while (true) {
                        if (!it.hasNext()) {
                            break;
                        }
                        Account next2 = it.next();
                        if (StringOps.equals(next2.email, strTrim, true)) {
                            next = next2;
                            break;
                        }
                    }
                    Account account = next;
                    if (account != null) {
                        // The last argument marks the parameters that keep their current values
                        arrayList.add(Account.copy$default(account, null, sanitizeText(this, backupAccount.senderName),
                                sanitizeText(this, backupAccount.label), null, null, null, null,
                                backupAccount.saveSent, StringUtils.truncate(4000, backupAccount.signature),
                                backupAccount.notify, null, null, null, null, null, null, null, false,
                                iIntValue, backupAccount.unified, listTake, 522483));
                    } else {
                        // A new account needs both servers to pass toServerConfig; if either
                        // returns null, the account is left out.
                        ServerConfig serverCfg = toServerConfig(backupAccount.imap, strTrim);
                        if (serverCfg != null) {
                            ServerConfig serverCfg2 = toServerConfig(backupAccount.smtp, strTrim);
                            if (serverCfg2 != null) {
                                // The last argument marks the parameters that take their defaults
                                arrayList2.add(new Account(strTrim, sanitizeText(this, backupAccount.senderName),
                                        sanitizeText(this, backupAccount.label), serverCfg, serverCfg2,
                                        backupAccount.saveSent, StringUtils.truncate(4000, backupAccount.signature),
                                        backupAccount.notify, iIntValue, backupAccount.unified,
                                        listTake, 522241));
                            }
                        }
                    }
                }
            }
        }
        // arrayList2 keeps all candidates and arrayList3 only those that pass isValid, so callers
        // can see which ones were rejected.
        ArrayList arrayList3 = new ArrayList();
        for (Object obj : arrayList2) {
            if (((Account) obj).isValid()) {
                arrayList3.add(obj);
            }
        }
        ComposedVertex composedVertex = new ComposedVertex((byte) 2, false);
        composedVertex.first = arrayList2;
        composedVertex.second = arrayList;
        composedVertex.third = arrayList3;
        VarHandle.storeStoreFence();
        return composedVertex;
    }

    /**
     * Returns null when any check fails, never a partly filled config.
     */
    public final ServerConfig toServerConfig(BackupServer backupServer, String str) {
        String strTrim = StringUtils.trim(backupServer.host).toString();
        int i = backupServer.port;
        // Rejects an empty host, one longer than 253 characters, and anything IpChecks.isIpAddress
        // accepts.
        if (strTrim.length() == 0 || strTrim.length() > 253 || IpChecks.isIpAddress(strTrim)) {
            return null;
        }
        for (int i2 = 0; i2 < strTrim.length(); i2++) {
            // One character that CharChecks flags is enough to reject the whole host.
            if (CharChecks.isInvalidHostChar(strTrim.charAt(i2))) {
                return null;
            }
        }
        // The port must be 1 to 65535, so 0 and 65536 both return null.
        if (1 > i || i >= 65536) {
            return null;
        }
        EntryList entries = Security.entries;
        EnumIterator it = new EnumIterator(entries);
        Object obj;
        // The backed-up name is compared exactly against each Security constant's name(); an
        // unknown name gives null.
        while (true) {
            if (!it.hasNext()) {
                obj = null;
                break;
            }
            obj = it.next();
            if (ObjectUtils.areEqual(((Security) obj).name(), backupServer.security)) {
                break;
            }
        }
        Security security = (Security) obj;
        if (security == null) {
            return null;
        }
        String strSanitizeText = sanitizeText(this, backupServer.username);
        // A username that is blank after cleaning falls back to the account email, so "\t "
        // becomes the email.
        if (strSanitizeText.length() == 0) {
            strSanitizeText = str;
        }
        return new ServerConfig(strTrim, i, security, strSanitizeText);
    }

    // Drops control characters, trims and caps the text at 200 characters
    public static String sanitizeText(SettingsBackup settingsBackup, String str) {
        // isISOControl covers U+0000 to U+001F and U+007F to U+009F, so tabs and line breaks are
        // removed and "Bob\nSmith" becomes "BobSmith".
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < str.length(); i++) {
            char cCharAt = str.charAt(i);
            if (!Character.isISOControl(cCharAt)) {
                sb.append(cCharAt);
            }
        }
        String string = sb.toString();
        // Trimming runs after the removal and before the cap, so a 205-character string with
        // leading spaces is first trimmed and then cut to 200.
        return StringUtils.truncate(200, StringUtils.trim(string).toString());
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast is erased, so the original throwable is thrown as it is; the
        // RuntimeException return type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
