/*
 * Runs eleven separate background jobs from one coroutine class, and caseId picks which one. The
 * jobs are: applying a sync delta to the SQLite message cache, reading a window of messages,
 * deleting uids, saving an attachment, evicting memory and file caches, checking IMAP and SMTP
 * logins, writing a file or text to a content Uri, launching two child jobs, and refreshing two
 * settings fields. d is the entry point: it asks q for a fresh copy bound to the given completion,
 * then runs s on that copy. first, second and third carry each job's inputs, and receiver holds
 * either the scope or one more input. s never returns COROUTINE_SUSPENDED, so every job finishes
 * in one pass.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.util.LruCache;

import com.sun.mail.imap.IMAPStore;
import com.raldevex.mailctrl.data.accounts.Account;
import com.raldevex.mailctrl.data.cache.MailCacheHelper;
import com.raldevex.mailctrl.mail.ServerConfig;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.mail.Service;
import javax.mail.Session;
import javax.mail.internet.MimeMessage;

import androidx.compose.foundation.text.TextDragObserver;
import androidx.compose.foundation.text.selection.TextFieldSelectionManager;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.input.pointer.PointerInputScope;

import kotlin.Pair;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.io.ByteStreamsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

public final class MailCacheCoroutine extends wh3 implements u01 {
    /**
     * Picks the branch taken in d, q and s. Values 0 to 9 have their own cases and any other value
     * takes the default, which q always recreates with caseId 10.
     */
    public final byte caseId;
    /**
     * Not final because q assigns it after construction in cases 0, 4, 7, 8 and 9, where it
     * becomes the scope. In the other cases it is a job input: a SyncDelta, Long, uid list,
     * MailRepository or ToggleState.
     */
    public Object receiver;
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * Used for the cases whose extra input travels in receiver, so the copy that q builds keeps
     * that input.
     */
    public MailCacheCoroutine(Object receiver, Object first, Object second, Object third, Continuation completion, byte caseId) {
        super(2, completion);
        this.caseId = caseId;
        this.receiver = receiver;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * Leaves receiver null; q fills it with the scope right after calling this constructor.
     */
    public MailCacheCoroutine(Object first, Object second, Object third, Continuation completion, byte caseId) {
        super(2, completion);
        this.caseId = caseId;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object d(Object scope, Object continuation) {
        byte id = this.caseId;
        Unit unit = Unit.INSTANCE;
        CoroutineScope coroutineScope = (CoroutineScope) scope;
        Continuation completion = (Continuation) continuation;
        switch (id) {
            case 0: {
                MailCacheCoroutine coroutine = (MailCacheCoroutine) q(completion, coroutineScope);
                coroutine.s(unit);
                return unit;
            }
            case 1: {
                MailCacheCoroutine coroutine = (MailCacheCoroutine) q(completion, coroutineScope);
                coroutine.s(unit);
                return unit;
            }
            case 2:
                return ((MailCacheCoroutine) q(completion, coroutineScope)).s(unit);
            case 3: {
                MailCacheCoroutine coroutine = (MailCacheCoroutine) q(completion, coroutineScope);
                coroutine.s(unit);
                return unit;
            }
            case 4:
                return ((MailCacheCoroutine) q(completion, coroutineScope)).s(unit);
            case 5: {
                MailCacheCoroutine coroutine = (MailCacheCoroutine) q(completion, coroutineScope);
                coroutine.s(unit);
                return unit;
            }
            case 6: {
                MailCacheCoroutine coroutine = (MailCacheCoroutine) q(completion, coroutineScope);
                coroutine.s(unit);
                return unit;
            }
            case 7:
                return ((MailCacheCoroutine) q(completion, coroutineScope)).s(unit);
            case 8:
                return ((MailCacheCoroutine) q(completion, coroutineScope)).s(unit);
            case 9:
                return ((MailCacheCoroutine) q(completion, coroutineScope)).s(unit);
            default: {
                MailCacheCoroutine coroutine = (MailCacheCoroutine) q(completion, coroutineScope);
                coroutine.s(unit);
                return unit;
            }
        }
    }

    @Override
    public final Continuation q(Continuation completion, Object scope) {
        byte id = this.caseId;
        Object thirdArg = this.third;
        Object secondArg = this.second;
        Object firstArg = this.first;
        switch (id) {
            case 0: {
                MailCacheCoroutine copy = new MailCacheCoroutine((PointerInputScope) firstArg, (TextDragObserver) secondArg, (TextFieldSelectionManager) thirdArg, completion, (byte) 0);
                copy.receiver = scope;
                return copy;
            }
            case 1:
                return new MailCacheCoroutine((SyncDelta) this.receiver, (MailCacheHelper) firstArg, (String) secondArg, (String) thirdArg, completion, (byte) 1);
            case 2:
                return new MailCacheCoroutine((Long) this.receiver, (MailCacheHelper) firstArg, (String) secondArg, (String) thirdArg, completion, (byte) 2);
            case 3:
                return new MailCacheCoroutine((ArrayList) this.receiver, (MailCacheHelper) firstArg, (String) secondArg, (String) thirdArg, completion, (byte) 3);
            case 4: {
                MailCacheCoroutine copy = new MailCacheCoroutine((MailRepository) firstArg, (byte[]) secondArg, (AttachmentInfo) thirdArg, completion, (byte) 4);
                copy.receiver = scope;
                return copy;
            }
            case 5:
                return new MailCacheCoroutine((MailRepository) this.receiver, (String) firstArg, (String) secondArg, (ArrayList) thirdArg, completion, (byte) 5);
            case 6:
                return new MailCacheCoroutine((MailRepository) this.receiver, (String) firstArg, (String) secondArg, (SyncDelta) thirdArg, completion, (byte) 6);
            case 7: {
                MailCacheCoroutine copy = new MailCacheCoroutine((MailRepository) firstArg, (Account) secondArg, (String) thirdArg, completion, (byte) 7);
                copy.receiver = scope;
                return copy;
            }
            case 8: {
                MailCacheCoroutine copy = new MailCacheCoroutine((Context) firstArg, (Uri) secondArg, (File) thirdArg, completion, (byte) 8);
                copy.receiver = scope;
                return copy;
            }
            case 9: {
                MailCacheCoroutine copy = new MailCacheCoroutine((Context) firstArg, (Uri) secondArg, (String) thirdArg, completion, (byte) 9);
                copy.receiver = scope;
                return copy;
            }
            default:
                return new MailCacheCoroutine((RunOnceFlag) this.receiver, (SettingsState) firstArg, (MutableState) secondArg, (MutableState) thirdArg, completion, (byte) 10);
        }
    }

    @Override
    public final Object s(Object result) {
        try {
            byte id = this.caseId;
            switch (id) {
                case 0: {
                    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                    ResultKt.throwOnFailure(result);
                    CoroutineScope coroutineScope = (CoroutineScope) this.receiver;
                    CoroutineStart start = CoroutineStart.UNDISPATCHED;
                    PointerInputScope contactsSource = (PointerInputScope) this.first;
                    TextDragObserver contactsFilter = (TextDragObserver) this.second;
                    // Both children start UNDISPATCHED in the same scope, so each runs on the
                    // current thread until it first suspends, before this method goes on. The
                    // contacts job gets source and filter; the selection job gets source and the
                    // Selection held in third.
                    xb1.V0(coroutineScope, null, start, new ContactsSyncCoroutine(contactsSource, contactsFilter, null, (byte) 0), 1);
                    TextFieldSelectionManager selection = (TextFieldSelectionManager) this.third;
                    xb1.V0(coroutineScope, null, start, new SelectionSyncCoroutine(contactsSource, selection, null, (byte) 18), 1);
                    return Unit.INSTANCE;
                }
                case 1: {
                    String folder = (String) this.third;
                    String account = (String) this.second;
                    MailCacheHelper cacheHelper = (MailCacheHelper) this.first;
                    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                    ResultKt.throwOnFailure(result);
                    SyncDelta syncDelta = (SyncDelta) this.receiver;
                    boolean noNewMessages = syncDelta.newMessages.isEmpty();
                    Set removedUids = syncDelta.removedUids;
                    List newMessages = syncDelta.newMessages;
                    boolean replaceAll = syncDelta.replaceAll;
                    // The key is loaded only when there are new messages, because only inserted
                    // rows pass it to toContentValues; with no new rows it stays null.
                    byte[] key = noNewMessages ? null : cacheHelper.loadKey();
                    SQLiteDatabase writableDatabase = cacheHelper.getWritableDatabase();
                    // All deletes, updates and inserts below share one transaction, so a failure
                    // part way leaves the table as it was. endTransaction in the finally block
                    // rolls back unless setTransactionSuccessful was reached.
                    writableDatabase.beginTransaction();
                    int changed = 0;
                    try {
                        if (replaceAll) {
                            // Clears every cached row of this account and folder first, so the
                            // inserts below rebuild the folder from nothing.
                            writableDatabase.delete("messages", "account = ? AND folder = ?", new String[]{account, folder});
                        }
                        // Removed uids are deleted one group at a time. Each group from kx.L0 is
                        // written into the SQL as one IN (...) list, while account and folder stay
                        // bound parameters. An empty set runs no deletes.
                        ArrayList chunks = kx.L0((Iterable) removedUids);
                        int chunkCount = chunks.size();
                        for (int chunk = 0; chunk < chunkCount; chunk++) {
                            writableDatabase.delete("messages", "account = ? AND folder = ? AND uid IN (" + kx.W0((List) chunks.get(chunk), ",", null, null, null, 62) + ")", new String[]{account, folder});
                        }
                        Map flags = syncDelta.flags;
                        Set<Map.Entry> entries = flags.entrySet();
                        for (Map.Entry entry : entries) {
                            long uid = ((Number) entry.getKey()).longValue();
                            FlagState flagState = (FlagState) entry.getValue();
                            int seen = flagState.seen ? 1 : 0;
                            long messageSize = flagState.size;
                            int flagged = flagState.flagged ? 1 : 0;
                            int answered = flagState.answered ? 1 : 0;
                            ContentValues contentValues = new ContentValues();
                            contentValues.put("seen", Integer.valueOf(seen));
                            contentValues.put("flagged", Integer.valueOf(flagged));
                            contentValues.put("answered", Integer.valueOf(answered));
                            // The extra condition lets the update touch only rows whose flags
                            // really differ, so changed counts real flag changes. Example: a
                            // stored row with seen 1, flagged 0, answered 0 and a delta of seen
                            // true, flagged false, answered false matches no row, so changed grows
                            // by 0.
                            changed += writableDatabase.update("messages", contentValues, "account = ? AND folder = ? AND uid = ? AND (seen != ? OR flagged != ? OR answered != ?)", new String[]{account, folder, String.valueOf(uid), String.valueOf(seen), String.valueOf(flagged), String.valueOf(answered)});
                            // A negative size leaves the stored size alone. Size updates are not
                            // added to changed, so a size-only change never triggers
                            // notifyChanged.
                            if (messageSize >= 0) {
                                ContentValues sizeValues = new ContentValues();
                                sizeValues.put("size", Long.valueOf(messageSize));
                                writableDatabase.update("messages", sizeValues, "account = ? AND folder = ? AND uid = ? AND size != ?", new String[]{account, folder, String.valueOf(uid), String.valueOf(messageSize)});
                            }
                        }
                        Iterator it = newMessages.iterator();
                        while (it.hasNext()) {
                            // Conflict mode 5 is CONFLICT_REPLACE, so a new message whose row
                            // already exists replaces that row instead of failing.
                            writableDatabase.insertWithOnConflict("messages", null, cacheHelper.toContentValues((MessageInfo) it.next(), key), 5);
                        }
                        ContentValues syncValues = new ContentValues();
                        syncValues.put("account", account);
                        syncValues.put("folder", folder);
                        syncValues.put("validity", Long.valueOf(syncDelta.validity));
                        // Records the delta's validity for this account and folder, replacing any
                        // earlier folder_sync row under the same conflict rule.
                        writableDatabase.insertWithOnConflict("folder_sync", null, syncValues, 5);
                        writableDatabase.setTransactionSuccessful();
                    } finally {
                        writableDatabase.endTransaction();
                    }
                    // Listeners are told only when rows were cleared, deleted, inserted or had
                    // their flags changed. The call runs after the transaction has ended, and it
                    // is skipped when an exception escapes.
                    if (replaceAll || !removedUids.isEmpty() || !newMessages.isEmpty() || changed > 0) {
                        cacheHelper.notifyChanged(account, folder);
                    }
                    return Unit.INSTANCE;
                }
                case 2: {
                    String folder = (String) this.third;
                    String account = (String) this.second;
                    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                    ResultKt.throwOnFailure(result);
                    Long fromUid = (Long) this.receiver;
                    MailCacheHelper cacheHelper = (MailCacheHelper) this.first;
                    String columns = cacheHelper.account;
                    // Without fromUid the newest 200 rows by uid are read. With fromUid, every row
                    // at or above it is read with no limit, so the window can grow past 200.
                    List messages = fromUid == null ? cacheHelper.queryMessages(eo2.i("SELECT ", columns, " FROM messages WHERE account = ? AND folder = ? ORDER BY uid DESC LIMIT 200"), new String[]{account, folder}) : cacheHelper.queryMessages(eo2.i("SELECT ", columns, " FROM messages WHERE account = ? AND folder = ? AND uid >= ? ORDER BY uid DESC"), new String[]{account, folder, String.valueOf(fromUid.longValue())});
                    Long oldestUid = fromUid;
                    // When fromUid is null, the bound comes from the entry that kx.Y0 picks from
                    // messages. It stays null when the folder has no rows.
                    if (fromUid == null) {
                        MessageInfo boundary = (MessageInfo) kx.Y0(messages);
                        oldestUid = boundary != null ? Long.valueOf(boundary.uid) : null;
                    }
                    SQLiteDatabase readableDatabase = cacheHelper.getReadableDatabase();
                    boolean hasOlder = true;
                    // hasOlder is true only when some stored row has a uid below the bound.
                    // Example: with fromUid 100 and a stored uid 97, hasOlder is true; with no
                    // bound at all it is false.
                    if (oldestUid != null) {
                        Cursor olderCursor = readableDatabase.rawQuery("SELECT 1 FROM messages WHERE account = ? AND folder = ? AND uid < ? LIMIT 1", new String[]{account, folder, String.valueOf(oldestUid.longValue())});
                        boolean found;
                        try {
                            found = olderCursor.moveToFirst();
                        } catch (Throwable queryError) {
                            // On failure the cursor and the error go to bu.r before the error is
                            // rethrown. On success the cursor is closed right after the read.
                            bu.r(olderCursor, queryError);
                            throw queryError;
                        }
                        olderCursor.close();
                        if (!found) {
                            hasOlder = false;
                        }
                    } else {
                        hasOlder = false;
                    }
                    // Unread is counted over the whole folder, not just the rows in the window.
                    Cursor unreadCursor = readableDatabase.rawQuery("SELECT COUNT(*) FROM messages WHERE account = ? AND folder = ? AND seen = 0", new String[]{account, folder});
                    int unread;
                    try {
                        unread = unreadCursor.moveToFirst() ? unreadCursor.getInt(0) : 0;
                    } catch (Throwable countError) {
                        bu.r(unreadCursor, countError);
                        throw countError;
                    }
                    unreadCursor.close();
                    return new MessageWindow(messages, oldestUid, hasOlder, unread);
                }
                case 3: {
                    String folder = (String) this.third;
                    String account = (String) this.second;
                    MailCacheHelper cacheHelper = (MailCacheHelper) this.first;
                    Unit unit = Unit.INSTANCE;
                    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                    ResultKt.throwOnFailure(result);
                    ArrayList uids = (ArrayList) this.receiver;
                    // An empty list skips the database and notifyChanged entirely. Unlike case 1,
                    // these deletes run without a transaction, so an error midway leaves the
                    // earlier groups deleted.
                    if (!uids.isEmpty()) {
                        SQLiteDatabase writableDatabase = cacheHelper.getWritableDatabase();
                        ArrayList chunks = kx.L0(uids);
                        int chunkCount = chunks.size();
                        for (int chunk = 0; chunk < chunkCount; chunk++) {
                            writableDatabase.delete("messages", eo2.i("account = ? AND folder = ? AND uid IN (", kx.W0((List) chunks.get(chunk), ",", null, null, null, 62), ")"), new String[]{account, folder});
                        }
                        cacheHelper.notifyChanged(account, folder);
                    }
                    return unit;
                }
                case 4: {
                    CoroutineScope coroutineScope = (CoroutineScope) this.receiver;
                    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                    ResultKt.throwOnFailure(result);
                    MailRepository mailRepository = (MailRepository) this.first;
                    byte[] rawMessage = (byte[]) this.second;
                    AttachmentInfo messageSource = (AttachmentInfo) this.third;
                    Object outcome;
                    try {
                        MailRepository.Companion companion = MailRepository.Companion;
                        // The raw bytes are parsed with the repository's mail Session. The part at
                        // messageSource.path is then passed, with the source, to
                        // saveAttachmentToCache.
                        MimeMessage mimeMessage = new MimeMessage(mailRepository.getSession(), new ByteArrayInputStream(rawMessage));
                        outcome = mailRepository.saveAttachmentToCache(MailRepository.findPart(mimeMessage, messageSource.partId), messageSource);
                    } catch (Throwable error) {
                        // Any throwable, including a parse failure, becomes the outcome through
                        // ResultKt.createFailure instead of escaping. An outcome that is an sv2 is reported as
                        // null; any other outcome is returned as is.
                        outcome = ResultKt.createFailure(error);
                    }
                    if (!(outcome instanceof Result.Failure)) {
                        return outcome;
                    }
                    return null;
                }
                case 5: {
                    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                    ResultKt.throwOnFailure(result);
                    ((MailRepository) this.receiver).settings.removeEntries((String) this.first, (String) this.second, (ArrayList) this.third);
                    return Unit.INSTANCE;
                }
                case 6: {
                    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                    ResultKt.throwOnFailure(result);
                    MailRepository mailRepository = (MailRepository) this.receiver;
                    String account = (String) this.first;
                    String folder = (String) this.second;
                    SyncDelta syncDelta = (SyncDelta) this.third;
                    MailRepository.Companion companion = MailRepository.Companion;
                    EncryptedFileCache fileCache = mailRepository.settings;
                    LruCache attachmentCache = mailRepository.attachmentCache;
                    LruCache messageCache = mailRepository.messageCache;
                    boolean replaceAll = syncDelta.replaceAll;
                    Set removedUids = syncDelta.removedUids;
                    // replaceAll drops every cached message and attachment of the folder and
                    // deletes the folder's whole directory, matching the row wipe done in case 1.
                    if (replaceAll) {
                        // The prefix is derived by removeSuffix from the key for uid 0 and "0". Keys
                        // that match it under startsWith are treated as this folder's entries.
                        String prefix = StringsKt.removeSuffix(MailRepository.cacheKey(account, folder, 0L), "0");
                        // snapshot returns a separate copy, so entries can be removed without
                        // changing the set being walked. Matches are collected first and removed
                        // in a second loop.
                        Set messageKeys = messageCache.snapshot().keySet();
                        ArrayList staleMessages = new ArrayList();
                        Iterator messageIterator = messageKeys.iterator();
                        while (messageIterator.hasNext()) {
                            Object cacheKey = messageIterator.next();
                            if (StringsKt.startsWith((String) cacheKey, prefix, false)) {
                                staleMessages.add(cacheKey);
                            }
                        }
                        int staleMessageCount = staleMessages.size();
                        for (int index = 0; index < staleMessageCount; index++) {
                            messageCache.remove((String) staleMessages.get(index));
                        }
                        Set attachmentKeys = attachmentCache.snapshot().keySet();
                        ArrayList staleAttachments = new ArrayList();
                        Iterator attachmentIterator = attachmentKeys.iterator();
                        while (attachmentIterator.hasNext()) {
                            Object cacheKey = attachmentIterator.next();
                            if (StringsKt.startsWith((String) cacheKey, prefix, false)) {
                                staleAttachments.add(cacheKey);
                            }
                        }
                        int staleAttachmentCount = staleAttachments.size();
                        for (int index = 0; index < staleAttachmentCount; index++) {
                            attachmentCache.remove((String) staleAttachments.get(index));
                        }
                        // The folder's directory is rootDir, then shortHash(account), then
                        // shortHash(folder).
                        fileCache.removeFile(new File(new File(fileCache.rootDir, EncryptedFileCache.shortHash(account)), EncryptedFileCache.shortHash(folder)));
                    } else {
                        // Otherwise only the removed uids are evicted from the memory and file
                        // caches, and the cached flags are then brought in line with the delta.
                        mailRepository.evictCaches(account, folder, removedUids);
                        fileCache.removeEntries(account, folder, removedUids);
                        for (Object item : syncDelta.flags.entrySet()) {
                            Map.Entry entry = (Map.Entry) item;
                            long uid = ((Number) entry.getKey()).longValue();
                            FlagState flagState = (FlagState) entry.getValue();
                            String cacheKey = MailRepository.cacheKey(account, folder, uid);
                            CachedMessage cachedMessage = (CachedMessage) messageCache.get(cacheKey);
                            // Messages missing from messageCache are skipped. A cached message is
                            // replaced by a copy only when seen, flagged or answered differ; the
                            // delta's size is not applied here.
                            if (cachedMessage != null) {
                                MessageInfo info = cachedMessage.summary;
                                if (info.seen != flagState.seen || info.flagged != flagState.flagged || info.answered != flagState.answered) {
                                    messageCache.put(cacheKey, cachedMessage.withSummary(info.withFlags(flagState.seen, flagState.flagged, flagState.answered)));
                                }
                            }
                        }
                    }
                    return Unit.INSTANCE;
                }
                case 7: {
                    CoroutineScope coroutineScope = (CoroutineScope) this.receiver;
                    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                    ResultKt.throwOnFailure(result);
                    MailRepository mailRepository = (MailRepository) this.first;
                    Account account = (Account) this.second;
                    String password = (String) this.third;
                    MailRepository.Companion companion = MailRepository.Companion;
                    // openStore is called outside the try, so a failure there does not pass
                    // through translateError in this method.
                    IMAPStore store = mailRepository.openStore(account, password);
                    List folders;
                    try {
                        folders = MailRepository.listFolders(store);
                    } catch (Exception error) {
                        // Listing errors are translated without a connection policy. The store is
                        // closed in every case, and an error from close goes to ResultKt.createFailure with its
                        // result dropped, so it never replaces the listing result or error.
                        throw MailRepository.translateError(error, null);
                    } finally {
                        try {
                            store.close();
                        } catch (Throwable closeError) {
                            ResultKt.createFailure(closeError);
                        }
                    }
                    // SMTP is checked only after the folder listing succeeds, and it uses the same
                    // password, given as the third input.
                    MailRepository repository = (MailRepository) this.first;
                    Account smtpAccount = (Account) this.second;
                    String smtpPassword = (String) this.third;
                    PinnedTrustManager policy = PinnedTrustManager.create(smtpAccount.outgoingServer.host, smtpAccount.trustedCertificates);
                    // Clears the state of the freshly built policy before the session is created
                    // from it.
                    policy.lastFailedCertificate = null;
                    Pair sessionPair = MailRepository.buildSession(repository, smtpAccount.outgoingServer, true, policy, smtpAccount.email, 16);
                    // The Session comes from the pair's first component and the transport protocol
                    // name from its second.
                    Service transport = ((Session) sessionPair.getFirst()).getTransport((String) sessionPair.getSecond());
                    try {
                        ServerConfig config = smtpAccount.outgoingServer;
                        transport.connect(config.host, config.port, config.username, smtpPassword);
                    } catch (Exception error) {
                        // A failed connect is translated with this policy. The transport is always
                        // closed afterwards, with close errors dropped as above; only the login is
                        // tried and nothing is sent.
                        throw MailRepository.translateError(error, policy);
                    } finally {
                        try {
                            transport.close();
                        } catch (Throwable closeError) {
                            ResultKt.createFailure(closeError);
                        }
                    }
                    // On success, returns the account combined with the folders listed over IMAP.
                    return MailRepository.withFolders((Account) this.second, folders);
                }
                case 8: {
                    CoroutineScope coroutineScope = (CoroutineScope) this.receiver;
                    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                    ResultKt.throwOnFailure(result);
                    Context context = (Context) this.first;
                    Uri uri = (Uri) this.second;
                    File file = (File) this.third;
                    Object outcome;
                    try {
                        OutputStream output = context.getContentResolver().openOutputStream(uri);
                        // openOutputStream can return null. That case is thrown as
                        // IllegalStateException, caught below, and ends as FALSE.
                        if (output == null) {
                            throw new IllegalStateException("no stream");
                        }
                        long copied;
                        try {
                            FileInputStream input = new FileInputStream(file);
                            try {
                                // The input is closed after the copy, then the output. On a
                                // failure, each open stream goes to bu.r with the error, which is
                                // then rethrown into the outer catch.
                                copied = ByteStreamsKt.copyTo(input, output, 8192);
                            } catch (Throwable copyError) {
                                bu.r(input, copyError);
                                throw copyError;
                            }
                            input.close();
                        } catch (Throwable inputError) {
                            bu.r(output, inputError);
                            throw inputError;
                        }
                        output.close();
                        // The copied byte count only marks success; the caller receives just TRUE
                        // or FALSE.
                        outcome = Long.valueOf(copied);
                    } catch (Throwable error) {
                        outcome = ResultKt.createFailure(error);
                    }
                    // TRUE whenever outcome is not an sv2; a finished copy leaves a Long there.
                    return Boolean.valueOf(!(outcome instanceof Result.Failure));
                }
                case 9: {
                    CoroutineScope coroutineScope = (CoroutineScope) this.receiver;
                    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                    ResultKt.throwOnFailure(result);
                    Context context = (Context) this.first;
                    Uri uri = (Uri) this.second;
                    String text = (String) this.third;
                    Object outcome;
                    try {
                        OutputStream output = context.getContentResolver().openOutputStream(uri);
                        if (output == null) {
                            throw new IllegalStateException("no stream");
                        }
                        try {
                            // The text is encoded with the charset in av.a and written in a single
                            // call, with the same null-stream and error handling as case 8.
                            byte[] bytes = text.getBytes(av.a);
                            output.write(bytes);
                        } catch (Throwable writeError) {
                            bu.r(output, writeError);
                            throw writeError;
                        }
                        output.close();
                        outcome = Unit.INSTANCE;
                    } catch (Throwable error) {
                        outcome = ResultKt.createFailure(error);
                    }
                    return Boolean.valueOf(!(outcome instanceof Result.Failure));
                }
                default: {
                    SettingsState settingsState = (SettingsState) this.first;
                    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                    ResultKt.throwOnFailure(result);
                    RunOnceFlag toggleState = (RunOnceFlag) this.receiver;
                    Boolean enabled = toggleState.enabled;
                    Boolean yes = Boolean.TRUE;
                    // The two fields are rewritten only when Intrinsics.areEqual holds for enabled and TRUE.
                    // Example: with enabled null, no setValue runs and enabled becomes TRUE; the
                    // next run then writes the current and default texts.
                    if (Intrinsics.areEqual(enabled, yes)) {
                        MutableState firstState = (MutableState) this.second;
                        // firstState receives the formatted current value and secondState the
                        // formatted defaults, each wrapped in a new cn3.
                        String currentText = ValueText.format(SettingsValues.currentValue(settingsState), null, 14);
                        firstState.setValue(TextFieldValues.of(currentText));
                        MutableState secondState = (MutableState) this.third;
                        String defaultText = ValueText.format(settingsState.defaults.current(), null, 14);
                        secondState.setValue(TextFieldValues.of(defaultText));
                    }
                    // Always set here, so every later run of this job refreshes both fields.
                    toggleState.enabled = yes;
                    return Unit.INSTANCE;
                }
            }
        } catch (Throwable error) {
            // rethrow never returns normally, so this throw is never reached. Any throwable,
            // checked or not, leaves s unchanged and unwrapped.
            throw rethrow(error);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
