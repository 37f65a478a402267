/*
 * Caches an account's message list, folder tree and per-folder validity values in SQLite, and
 * hands reads and writes to coroutine jobs run on the IO dispatcher. Writes go through
 * toContentValues, which uses encryptHeader to seal the header fields with the key from loadKey.
 * Reads go through queryMessages and readMessage, which decrypt with the same key and delete
 * encrypted rows that no longer decrypt. Two shared state flows track changes: pendingChanges
 * collects account/folder entries, and revision is a counter bumped after each entry, both updated
 * with lock-free compare-and-set loops. Queries given to queryMessages must select the messages
 * columns in table order, because rows are read by column index.
 */
package com.raldevex.mailctrl.data.cache;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.raldevex.mailctrl.mail.Address;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlinx.serialization.KSerializer;

import unnamed.AccountCacheCoroutine;
import unnamed.AppDispatchers;
import unnamed.DataKeyStore;
import kotlin.coroutines.Continuation;
import unnamed.CacheCompanion;
import unnamed.Closeables;
import kotlinx.serialization.json.Json;
import kotlin.Result;
import unnamed.CoroutineState;
import unnamed.CryptoUtils;
import kotlinx.coroutines.CoroutineDispatcher;
import unnamed.DispatcherKind;
import kotlin.Triple;
import unnamed.FolderUtils;
import kotlinx.coroutines.flow.StateFlow;
import unnamed.ListUtils;
import unnamed.Lists;
import unnamed.FolderSyncState;
import unnamed.MailCacheCoroutine;
import unnamed.MailCacheOperation;
import unnamed.MessageFlagUpdater;
import unnamed.MessageInfo;
import unnamed.MutableStateFlowImpl;
import unnamed.CacheState;
import unnamed.Results;
import unnamed.MessageWindow;
import unnamed.SyncCursor;
import unnamed.SyncValidityCoroutine;
import unnamed.TextCharsets;
import unnamed.FolderInfo;
import unnamed.UnitResult;
import java.util.Collection;

/**
 * SQLite cache of message headers, the folder tree and per-folder sync state.
 * When a key is available, the header fields of a message row (from, to, subject,
 * message id, references) are stored as one encrypted blob in the subject column;
 * otherwise they stay in the plaintext columns. typeof(subject) = 'blob' therefore
 * marks an encrypted row.
 */
public final class MailCacheHelper extends SQLiteOpenHelper {

    private static final CacheCompanion Companion = new CacheCompanion();

    /** The version of the cache database's schema (ServiceProvider opens it at this version). */
    public static final int schemaVersion = 3;

    /**
     * Encodes and decodes JSON text: the sealed header before encryption, and the to_json list
     * together with the json serializer below.
     */
    public Json codec;
    public DataKeyStore cipher;
    public KSerializer json;
    public String account;

    /** Runs the account job on the IO dispatcher and returns its result. */
    public Object readAccount(String accountName, Continuation wh) {
        CoroutineDispatcher dispatcher = AppDispatchers.DEFAULT;
        // The coroutine object does the work; its result, or the suspended marker, is returned
        // unchanged to the caller's continuation.
        return ListUtils.withContext(DispatcherKind.IO, new AccountCacheCoroutine(this, accountName, null, (byte) 1), wh);
    }

    /** Encrypts the header fields into one blob; null when encryption fails. */
    public byte[] encryptHeader(byte[] key, SealedHeader header) {
        Object result;
        try {
            byte[] nonce = CryptoUtils.NONCE;
            // The header is serialized to JSON and its UTF-8 bytes are encrypted with the key; any
            // throwable from either step becomes a failure value and then null, which makes
            // toContentValues store plaintext instead.
            byte[] bytes = this.codec.encodeToString((KSerializer) SealedHeader.Companion.serializer(), header).getBytes(TextCharsets.UTF_8);
            bytes.getClass();
            result = CryptoUtils.encrypt(key, bytes);
        } catch (Throwable e) {
            result = Results.failure(e);
        }
        return (byte[]) (result instanceof Result.Failure ? null : result);
    }

    public Object saveMessages(String accountName, String folder, ArrayList list, Continuation h) {
        CoroutineDispatcher dispatcher = AppDispatchers.DEFAULT;
        Object result = ListUtils.withContext(DispatcherKind.IO, new MailCacheCoroutine(list, this, accountName, folder, null, (byte) 3), h);
        // Whatever value the job finishes with is dropped: callers get either the suspended
        // marker, meaning the work continues later, or Unit.
        return result == CoroutineState.COROUTINE_SUSPENDED ? result : UnitResult.INSTANCE;
    }

    public Object saveValidity(String accountName, String folder, long validity, Continuation h) {
        CoroutineDispatcher dispatcher = AppDispatchers.DEFAULT;
        return ListUtils.withContext(DispatcherKind.IO, new SyncValidityCoroutine(this, accountName, folder, validity, null, (byte) 1), h);
    }

    /** Default-argument entry: mask bits 8 and 16 drop seen / flagged, bit 32 drops the answered = true default. */
    public static Object setFlags(MailCacheHelper helper, String accountValue, String folder, List uids, Boolean seen, Boolean flagged, Continuation h, int mask) {
        // Example: mask 8 passes seen as null, keeps flagged, and leaves answered as TRUE; mask 56
        // (8|16|32) passes all three as null to the updater.
        Boolean trueValue = Boolean.TRUE;
        Boolean seenValue = (mask & 8) != 0 ? null : seen;
        Boolean flaggedValue = (mask & 16) != 0 ? null : flagged;
        Boolean answeredValue = (mask & 32) != 0 ? null : trueValue;
        helper.getClass();
        CoroutineDispatcher dispatcher = AppDispatchers.DEFAULT;
        // The updater receives the uid list and all three values; this call returns the suspended
        // marker or Unit, never the updater's own result.
        Object result = ListUtils.withContext(DispatcherKind.IO, new MessageFlagUpdater(uids, helper, accountValue, folder, seenValue, flaggedValue, answeredValue, null), h);
        return result == CoroutineState.COROUTINE_SUSPENDED ? result : UnitResult.INSTANCE;
    }

    public void bumpRevision() {
        MutableStateFlowImpl flow = this.revision;
        Object value;
        // Compare-and-set loop: if another thread changes the counter between the read and the
        // write, the write fails and the read is retried, so concurrent bumps are never lost; two
        // racing bumps from 5 end at 7.
        do {
            value = flow.getValue();
        } while (!flow.compareAndSet(value, ((Number) value).intValue() + 1));
    }

    public void updateEntry(String accountValue, String folder) {
        MutableStateFlowImpl flow = this.pendingChanges;
        Object value;
        // Same retry loop as bumpRevision, adding the account/folder entry to the PendingChanges
        // value; the revision is bumped only after the entry is in place.
        do {
            value = flow.getValue();
        } while (!flow.compareAndSet(value, ((CacheState) value).withEntry(accountValue, folder)));
        bumpRevision();
    }
    public MutableStateFlowImpl pendingChanges;
    public MutableStateFlowImpl revision;
    public StateFlow revisionState;
    public StateFlow pendingChangesState;

    public MailCacheHelper(Context context, String str, SQLiteDatabase.CursorFactory cursorFactory, int i) {
        super(context, str, cursorFactory, i);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.getClass();
        // Message list: header columns hold plaintext or, in subject, the encrypted blob.
        db.execSQL("CREATE TABLE messages (\n    account TEXT NOT NULL, folder TEXT NOT NULL, uid INTEGER NOT NULL,\n    from_name TEXT, from_email TEXT, to_json TEXT, subject TEXT, date INTEGER NOT NULL,\n    seen INTEGER NOT NULL, flagged INTEGER NOT NULL, answered INTEGER NOT NULL, attach INTEGER NOT NULL,\n    size INTEGER NOT NULL DEFAULT -1,\n    PRIMARY KEY (account, folder, uid)\n)");
        // The index orders by folder then date; account is not part of it.
        db.execSQL("CREATE INDEX messages_date ON messages(folder, date)");
        // Folder tree: a parallel table, independent of the message list.
        db.execSQL("CREATE TABLE folders (\n    account TEXT NOT NULL, full_name TEXT NOT NULL, name TEXT NOT NULL, role TEXT NOT NULL,\n    depth INTEGER NOT NULL, unread INTEGER NOT NULL, total INTEGER NOT NULL, selectable INTEGER NOT NULL,\n    position INTEGER NOT NULL,\n    PRIMARY KEY (account, full_name)\n)");
        // Per-folder sync bookkeeping: the folder's validity value.
        db.execSQL("CREATE TABLE folder_sync (\n    account TEXT NOT NULL, folder TEXT NOT NULL, validity INTEGER NOT NULL,\n    PRIMARY KEY (account, folder)\n)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int i, int i2) {
        db.getClass();
        // Only version 2 has a migration: it gains the size column, existing rows get -1 from the
        // default, and cached data is kept; the new version number i2 is not consulted.
        if (i == 2) {
            db.execSQL("ALTER TABLE messages ADD COLUMN size INTEGER NOT NULL DEFAULT -1");
            return;
        }
        // Any other old version: drop everything and recreate.
        db.execSQL("DROP TABLE IF EXISTS messages");
        db.execSQL("DROP TABLE IF EXISTS folders");
        db.execSQL("DROP TABLE IF EXISTS folder_sync");
        // Recreating through onCreate gives the same schema as a new install; upgrading from
        // version 1, for example, discards all cached messages, folders and validity values.
        onCreate(db);
    }

    /** The key for the cached header blobs; null when it can't be obtained (headers then stay plaintext). */
    public byte[] loadKey() {
        Object result;
        try {
            // Any failure to unwrap becomes null; with a null key, readMessage rejects every
            // encrypted row and toContentValues writes plaintext.
            result = cipher.unwrapKey(true);
        } catch (Throwable e) {
            result = Results.failure(e);
        }
        return (byte[]) (result instanceof Result.Failure ? null : result);
    }

    /** Reads one message row, or null when an encrypted row can't be decrypted or parsed. */
    public MessageInfo readMessage(Cursor cursor, byte[] bArr) {
        // Columns are read by index in messages table order: 0 account, 1 folder, 2 uid, 3
        // from_name, 4 from_email, 5 to_json, 6 subject, 7 date, 8 to 11 seen, flagged, answered,
        // attach, and 12 size.
        int type = cursor.getType(6);
        String empty = "";
        Address address = null;
        String name;
        String email;
        List references;
        List tags;
        String messageId;
        String subject;
        if (type == 4) { // Header hidden in an encrypted blob (typeof(subject) == 'blob').
            // Without a key the blob can't be opened, so the row is reported unreadable and
            // queryMessages deletes it.
            if (bArr == null) return null;
            Object result;
            try {
                Json decoder = this.codec;
                KSerializer serializer = (KSerializer) SealedHeader.Companion.serializer();
                byte[] nonce = CryptoUtils.NONCE;
                byte[] blob = cursor.getBlob(6);
                blob.getClass();
                // A wrong key, a corrupt blob or JSON that no longer matches SealedHeader all land
                // in the catch and make the row unreadable.
                byte[] plain = CryptoUtils.decrypt(bArr, blob);
                Charset charset = TextCharsets.UTF_8;
                result = (SealedHeader) decoder.decodeFromString(serializer, new String(plain, charset));
            } catch (Throwable e) {
                result = Results.failure(e);
            }
            SealedHeader sealedHeader = (SealedHeader) (result instanceof Result.Failure ? null : result);
            if (sealedHeader == null) return null;
            name = sealedHeader.name;
            email = sealedHeader.email;
            tags = sealedHeader.tags;
            subject = sealedHeader.subject;
            messageId = sealedHeader.messageId;
            references = sealedHeader.references;
        } else { // Plaintext row, written without a key or after encryption failed.
            name = cursor.getString(3);
            email = cursor.getString(4);
            // The to_json text is parsed into the tags list; unreadable text gives an empty list
            // rather than dropping the row.
            tags = decodeList(cursor.getString(5));
            String string = cursor.getString(6);
            subject = string == null ? "" : string;
            // The plaintext columns hold no message id or references, so these come back empty;
            // only sealed rows keep them.
            references = Lists.EMPTY;
            messageId = null;
        }
        String str3 = cursor.getString(0);
        str3.getClass();
        String str4 = cursor.getString(1);
        str4.getClass();
        long j = cursor.getLong(2);
        // A sender address is built only when an email is present; a missing name becomes an empty
        // string, so an email with a null from_name gives the name "".
        if (email != null) {
            String str5 = name != null ? name : empty;
            address = new Address();
            address.name = str5;
            address.email = email;
        }
        long j2 = cursor.getLong(7);
        boolean z = cursor.getInt(8) != 0;
        boolean z2 = cursor.getInt(9) != 0;
        boolean z3 = cursor.getInt(10) != 0;
        boolean z4 = cursor.getInt(11) != 0;
        long j3 = cursor.getLong(12);
        return new MessageInfo(str3, str4, j, address, tags, subject, j2, z, z2, z3, z4, j3, messageId, references);
    }

    /** Parses the to_json column; null or unreadable text yields an empty list. */
    public List decodeList(String str) {
        Object fallback = null;
        if (str != null) {
            Object result;
            try {
                // Uses the json serializer field, the same one toContentValues uses to write this
                // column.
                result = (List) this.codec.decodeFromString(this.json, str);
            } catch (Throwable e) {
                result = Results.failure(e);
            }
            fallback = (List) (result instanceof Result.Failure ? null : result);
        }
        return fallback != null ? (List) fallback : Lists.EMPTY;
    }

    /** Runs a message-list query whose columns start with account, folder, uid; encrypted rows that can't be read are deleted afterwards. */
    public List queryMessages(String query, String[] args) {
        // The key is loaded once per query and shared by every row.
        byte[] key = loadKey();
        ArrayList decodeFailed = new ArrayList<Triple>();
        Cursor rawQuery = getReadableDatabase().rawQuery(query, args);
        List listSnapshot;
        try {
            List listCreate = FolderUtils.create();
            while (rawQuery.moveToNext()) {
                MessageInfo message = readMessage(rawQuery, key);
                if (message != null) {
                    listCreate.add(message);
                } else {
                    // Collect now; the rows are deleted once the cursor is closed.
                    decodeFailed.add(new Triple(rawQuery.getString(0), rawQuery.getString(1), Long.valueOf(rawQuery.getLong(2))));
                }
            }
            listSnapshot = FolderUtils.snapshot(listCreate);
        } catch (Throwable e) {
            // On any failure while reading, the cursor is closed with the error attached and the
            // error is rethrown, so no deletes run.
            Closeables.closeFinally(rawQuery, e);
            throw e;
        }
        rawQuery.close();
        // Deletion needs the writable database, so it runs only after the read cursor is closed;
        // all failed rows are removed in one transaction.
        if (!decodeFailed.isEmpty()) {
            try {
                SQLiteDatabase writableDatabase = getWritableDatabase();
                writableDatabase.beginTransaction();
                try {
                    Iterator it = decodeFailed.iterator();
                    while (it.hasNext()) {
                        Triple messageKey = (Triple) it.next();
                        // The typeof(subject) = 'blob' condition limits deletion to encrypted
                        // rows, so a row rewritten as plaintext under the same key since the read
                        // is kept.
                        writableDatabase.delete("messages", "account = ? AND folder = ? AND uid = ? AND typeof(subject) = 'blob'", new String[]{(String) messageKey.getFirst(), (String) messageKey.getSecond(), String.valueOf(((Number) messageKey.getThird()).longValue())});
                    }
                    writableDatabase.setTransactionSuccessful();
                } finally {
                    writableDatabase.endTransaction();
                }
            } catch (Throwable e) {
                // Delete failures are swallowed and the decoded list is still returned; rows left
                // in place are skipped again and queued for deletion on the next query.
                Results.failure(e);
            }
        }
        return listSnapshot;
    }

    /** Map one message → row. Header columns (from/to/subject) are encrypted when a key is available and sealing succeeds, else left plaintext. */
    public ContentValues toContentValues(MessageInfo info, byte[] key) {
        ContentValues contentValues = new ContentValues();
        String accountValue = info.accountId;
        Address address = info.from;
        contentValues.put("account", accountValue);
        contentValues.put("folder", info.folder);
        contentValues.put("uid", Long.valueOf(info.uid));
        byte[] encryptedHeader = null;
        // With no key, sealing isn't attempted and every header field goes to the plaintext
        // columns.
        if (key != null) {
            Object companion = SealedHeader.Companion;
            String name = null;
            String email = null;
            if (address != null) {
                name = address.name;
                email = address.email;
            }
            List tags = info.to;
            String subject = info.subject;
            String messageId = info.messageId;
            List references = info.references;
            // Sender name and email, tags, subject, message id and references are sealed together;
            // a null from encryptHeader falls through to the plaintext branch below.
            encryptedHeader = encryptHeader(key, new SealedHeader(name, email, tags, subject, messageId, references));
        }
        if (encryptedHeader != null) {
            // The plaintext header columns are set to null explicitly, so replacing an existing
            // plaintext row leaves no header text behind.
            contentValues.putNull("from_name");
            contentValues.putNull("from_email");
            contentValues.putNull("to_json");
            // Sealed header blob - see encryptHeader.
            contentValues.put("subject", encryptedHeader);
        } else {
            contentValues.put("from_name", address != null ? address.name : null);
            contentValues.put("from_email", address != null ? address.email : null);
            // Tags are stored as JSON text with the json serializer and read back by decodeList;
            // message id and references have no plaintext column and are not written.
            contentValues.put("to_json", this.codec.encodeToString(this.json, info.to));
            contentValues.put("subject", info.subject);
        }
        contentValues.put("date", Long.valueOf(info.date));
        contentValues.put("seen", Integer.valueOf(info.seen ? 1 : 0));
        contentValues.put("flagged", Integer.valueOf(info.flagged ? 1 : 0));
        contentValues.put("answered", Integer.valueOf(info.answered ? 1 : 0));
        contentValues.put("attach", Integer.valueOf(info.hasAttachments ? 1 : 0));
        // The schema default of -1 applies only to rows that existed before the column was added;
        // new rows always get info.size.
        contentValues.put("size", Long.valueOf(info.size));
        return contentValues;
    }
    /** The messages columns in table order, as readMessage expects them. */
    private static final String MESSAGE_COLUMNS = "account, folder, uid, from_name, from_email, to_json, subject, date, seen, flagged, answered, attach, size";

    /** Tells observers that rows of this folder changed. */
    public void notifyChanged(String account, String folder) {
        updateEntry(account, folder);
    }

    /** Tells observers that the cache changed as a whole (an account was removed). */
    public void notifyChanged() {
        bumpRevision();
    }

    /**
     * What the cache knows about a folder for the next sync (MailCacheOperation 1): its stored
     * UIDVALIDITY (-1 when never synced) and the UIDs of its newest cached rows.
     */
    public SyncCursor loadKey(String account, String folder) {
        FolderSyncState state = (FolderSyncState) new MailCacheOperation(this, account, folder, null, (byte) 1).invokeSuspend(kotlin.Unit.INSTANCE);
        return state == null ? new SyncCursor(account, -1L, new ArrayList<>()) : new SyncCursor(account, state.validity, state.uids);
    }

    /** The lowest cached UID of a folder, from which older messages are loaded (MailCacheOperation 3); null when none is cached. */
    public Long readAccount(String account, String folder) {
        return (Long) new MailCacheOperation(this, account, folder, null, (byte) 3).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    /** Marks every cached message of the folder seen (MailCacheOperation 2), before the server is told the same. */
    public void bumpRevision(String account, String folder) {
        new MailCacheOperation(this, account, folder, null, (byte) 2).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    /** Inserts or replaces message rows, then tells observers of each folder touched. */
    public void insertMessages(Collection messages) {
        if (messages.isEmpty()) {
            return;
        }
        byte[] key = loadKey();
        SQLiteDatabase db = getWritableDatabase();
        ArrayList<MessageInfo> touched = new ArrayList<>();
        db.beginTransaction();
        try {
            for (Object item : messages) {
                MessageInfo info = (MessageInfo) item;
                db.insertWithOnConflict("messages", null, toContentValues(info, key), SQLiteDatabase.CONFLICT_REPLACE);
                boolean seen = false;
                for (MessageInfo other : touched) {
                    if (other.accountId.equals(info.accountId) && other.folder.equals(info.folder)) {
                        seen = true;
                        break;
                    }
                }
                if (!seen) {
                    touched.add(info);
                }
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        for (MessageInfo info : touched) {
            updateEntry(info.accountId, info.folder);
        }
    }

    /** Drops every cached row of a folder (MailCacheOperation 0), before the folder is emptied on the server. */
    public void clearFolder(String account, String folder) {
        new MailCacheOperation(this, account, folder, null, (byte) 0).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    /** Replaces the cached folder list of an account, keeping the given order as position. */
    public void storeFolders(String account, List folders) {
        SQLiteDatabase db = getWritableDatabase();
        db.beginTransaction();
        try {
            db.delete("folders", "account = ?", new String[]{account});
            int position = 0;
            for (Object item : folders) {
                FolderInfo folder = (FolderInfo) item;
                ContentValues values = new ContentValues();
                values.put("account", account);
                values.put("full_name", folder.fullName);
                values.put("name", folder.name);
                values.put("role", folder.type.name());
                values.put("depth", folder.depth);
                values.put("unread", folder.unread);
                values.put("total", folder.total);
                values.put("selectable", folder.selectable ? 1 : 0);
                values.put("position", position++);
                db.insertWithOnConflict("folders", null, values, SQLiteDatabase.CONFLICT_REPLACE);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        bumpRevision();
    }

    /** One cached message row, or null when it isn't cached or can't be read. */
    public MessageInfo loadMessage(String account, String folder, long uid) {
        List found = queryMessages("SELECT " + MESSAGE_COLUMNS + " FROM messages WHERE account = ? AND folder = ? AND uid = ?", new String[]{account, folder, String.valueOf(uid)});
        return found.isEmpty() ? null : (MessageInfo) found.get(0);
    }
}
