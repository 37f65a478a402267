/*
 * Cache job that records a folder's UIDVALIDITY in folder_sync (kind 1). Run on the IO dispatcher
 * through MailCacheHelper.saveValidity; it never suspends.
 */
package unnamed;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import com.raldevex.mailctrl.data.cache.MailCacheHelper;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * Carries the row's values as fields so that create can copy them into each fresh run.
 */
public final class SyncValidityCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MailCacheHelper cache;
    public final String account;
    public final String folder;
    public final long validity;
    public final byte kind;

    /**
     * Arity 2 matches invoke's (scope, completion) pair.
     */
    public SyncValidityCoroutine(MailCacheHelper cache, String account, String folder, long validity, Continuation completion, byte kind) {
        super(2, completion);
        this.cache = cache;
        this.account = account;
        this.folder = folder;
        this.validity = validity;
        this.kind = kind;
    }

    @Override
    public Continuation create(Continuation completion, Object value) {
        return new SyncValidityCoroutine(this.cache, this.account, this.folder, this.validity, completion, this.kind);
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        // Builds a fresh copy bound to the caller's completion, passing scope only as the unused
        // value, and runs the body once with Unit; the body has no suspension point, so Unit comes
        // straight back.
        return ((SyncValidityCoroutine) create((Continuation) completion, scope)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        ResultKt2.throwOnFailure(result);
        // Replaces any earlier row of the folder, so only the latest validity is kept.
        ContentValues values = new ContentValues();
        values.put("account", this.account);
        values.put("folder", this.folder);
        values.put("validity", this.validity);
        // Writes synchronously on the calling thread, and the returned row id is ignored.
        this.cache.getWritableDatabase().insertWithOnConflict("folder_sync", null, values, SQLiteDatabase.CONFLICT_REPLACE);
        return Unit.INSTANCE;
    }
}
