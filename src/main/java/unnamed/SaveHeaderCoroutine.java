/*
 * Suspendable task object for two kinds of header storage, chosen by `kind`. Kind 0 re-encrypts a
 * cached message's header with a new subject through `MailCacheHelper`. Any other kind hands a
 * byte payload to `MailRepository`'s settings. `create` copies the fields into a fresh instance
 * bound to a continuation, `invoke` runs that copy, and `invokeSuspend` does the work in one step
 * without suspending.
 */
package unnamed;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import com.raldevex.mailctrl.data.cache.MailCacheHelper;
import com.raldevex.mailctrl.data.cache.SealedHeader;
import com.raldevex.mailctrl.mail.Address;

import java.io.Serializable;
import java.util.List;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class SaveHeaderCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final byte kind;
    public final Object owner;
    public final String account;
    public final String folder;
    public final long uid;
    public final Serializable payload;

    public SaveHeaderCoroutine(Object obj, String cause, String prev, long newState, Serializable cont, Continuation i, byte cap) {
        super(2, i);

        this.kind = cap;
        this.owner = obj;
        this.account = cause;
        this.folder = prev;
        this.uid = newState;
        this.payload = cont;
    }

    @Override
    public final Object invoke(Object scope, Object resolver) {
        byte b = this.kind;
        Unit unit = Unit.INSTANCE;
        switch (b) {
            default:
                break;
            case 0: {
                Continuation continuation = (Continuation) resolver;
                SaveHeaderCoroutine saveHeaderCoroutine = (SaveHeaderCoroutine) create(continuation, scope);
                saveHeaderCoroutine.invokeSuspend(unit);
                return unit;
            }

            case 1: {
                Continuation continuation = (Continuation) resolver;
                SaveHeaderCoroutine saveHeaderCoroutine = (SaveHeaderCoroutine) create(continuation, scope);
                saveHeaderCoroutine.invokeSuspend(unit);
                return unit;
            }
        }
        Continuation continuation = (Continuation) resolver;
        SaveHeaderCoroutine saveHeaderCoroutine = (SaveHeaderCoroutine) create(continuation, scope);
        saveHeaderCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Continuation i, Object continuation) {
        byte b = this.kind;
        Serializable serializable = this.payload;
        Object object = this.owner;
        switch (b) {
            case 0: {
                MailCacheHelper self = (MailCacheHelper) object;
                String string = (String) serializable;
                // For kind 0 the payload must be a `String` subject. Every other kind is recreated
                // as kind 1 with a `byte[]` payload, so a wrong payload type fails here with a
                // `ClassCastException`.
                return new SaveHeaderCoroutine(self, this.account, this.folder, this.uid, string, i, (byte) 0);
            }
            default: {
                MailRepository owner = (MailRepository) object;
                byte[] cont = (byte[]) serializable;
                SaveHeaderCoroutine saveHeaderCoroutine1 = new SaveHeaderCoroutine(owner, this.account, this.folder, this.uid, cont, i, (byte) 1);
                return saveHeaderCoroutine1;
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        byte b = this.kind;
        Unit unit = Unit.INSTANCE;
        Object object = this.owner;
        Serializable serializable = this.payload;
        switch (b) {
            case 0: {
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                // Rethrows if this step was resumed with a failure result.
                ResultKt2.throwOnFailure(obj);
                MailCacheHelper container = (MailCacheHelper) object;
                int version = MailCacheHelper.schemaVersion;
                byte[] cont = container.loadKey();
                // Without a key nothing is read or written.
                if (cont != null) {
                    // The selected columns come from `container.account`.
                    String string = PathBuilderFactory.concat("SELECT ", container.account, " FROM messages WHERE account = ? AND folder = ? AND uid = ?");
                    String[] args = new String[3];
                    long uid = this.uid;
                    // SQLite selection arguments are strings, so the uid is passed as decimal
                    // text; for example uid 42 becomes "42".
                    String uidText = String.valueOf(uid);
                    String account = this.account;
                    args[0] = account;
                    String folder = this.folder;
                    args[1] = folder;
                    args[2] = uidText;
                    MessageInfo key = (MessageInfo) CollectionUtils.firstOrNull(container.queryMessages(string, args));
                    // The row is rewritten only if it exists and its subject differs from the
                    // payload, so repeating a call with the same subject changes nothing.
                    if (key != null && !Coroutines.areEqual(key.subject, (String) serializable)) {
                        Object companion = SealedHeader.Companion;
                        Address from = key.from;
                        String name;
                        String email;
                        // A missing sender leaves both name and email null in the sealed header.
                        if (from != null) {
                            name = from.name;
                            email = from.email;
                        } else {
                            name = null;
                            email = null;
                        }
                        List to = key.to;
                        String subject = (String) serializable;
                        String headerText = key.messageId;
                        List headerItems = key.references;
                        byte[] encryptedSubject = container.encryptHeader(cont, new SealedHeader(name, email, to, subject, headerText, headerItems));
                        // If encryption returns null the row is left untouched and `updateEntry`
                        // is not called.
                        if (encryptedSubject != null) {
                            SQLiteDatabase database = container.getWritableDatabase();
                            ContentValues values = new ContentValues();
                            // The plaintext sender and recipient columns are cleared while the
                            // encrypted header goes into `subject`, matching the row by account,
                            // folder and uid.
                            values.putNull("from_name");
                            values.putNull("from_email");
                            values.putNull("to_json");
                            values.put("subject", encryptedSubject);
                            database.update("messages", values, "account = ? AND folder = ? AND uid = ?", new String[]{account, folder, String.valueOf(uid)});
                            container.updateEntry(account, folder);
                        }
                    }
                }
                break;
            }
            default: {
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt2.throwOnFailure(obj);
                ((MailRepository) object).settings.writeEntry(this.account, this.folder, this.uid, (byte[]) serializable);
                break;
            }
        }
        return unit;
    }
}
