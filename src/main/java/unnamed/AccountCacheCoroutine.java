/*
 * Runs one of two database jobs for an account, chosen by caseIndex. Job 0 removes the account's
 * messages, folders and folder sync rows and then bumps the cache version. Job 1 reads the
 * account's folders into a list. invoke makes a fresh copy through create and runs invokeSuspend
 * directly, since neither job has a suspension point. Case 0 discards the job's result and returns
 * Unit, while case 1 returns the folder list.
 */
package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.raldevex.mailctrl.data.cache.MailCacheHelper;

import java.util.List;
import java.util.Map;
import kotlin.Result;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;

public final class AccountCacheCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final byte caseIndex;
    public final MailCacheHelper cache;
    public final String accountId;

    /**
     * caseIndex is fixed per instance and carried into every copy made by create.
     */
    public AccountCacheCoroutine(MailCacheHelper cacheHelper, String accountIdentifier, Continuation continuation, byte caseIndex) {
        super(2, continuation);
        this.caseIndex = caseIndex;
        this.cache = cacheHelper;
        this.accountId = accountIdentifier;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        switch (this.caseIndex) {
            case 0:
                AccountCacheCoroutine coroutine = (AccountCacheCoroutine) create((Continuation) continuation, (CoroutineScope) scope);
                Unit unit = Unit.INSTANCE;
                coroutine.invokeSuspend(unit);
                return unit;
            default:
                AccountCacheCoroutine coroutine2 = (AccountCacheCoroutine) create((Continuation) continuation, (CoroutineScope) scope);
                return coroutine2.invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Continuation create(Continuation continuation, Object scope) {
        switch (this.caseIndex) {
            case 0:
                AccountCacheCoroutine coroutine0 = new AccountCacheCoroutine(this.cache, this.accountId, continuation, (byte) 0);
                return coroutine0;
            default:
                return new AccountCacheCoroutine(this.cache, this.accountId, continuation, (byte) 1);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        MailCacheHelper cache = this.cache;
        String accountId = this.accountId;
        switch (this.caseIndex) {
            case 0: {
                ResultKt2.throwOnFailure(result);
                SQLiteDatabase writableDatabase = cache.getWritableDatabase();
                writableDatabase.delete("messages", "account = ?", new String[]{accountId});
                writableDatabase.delete("folders", "account = ?", new String[]{accountId});
                writableDatabase.delete("folder_sync", "account = ?", new String[]{accountId});
                // Bump the cache version
                MutableStateFlowImpl cacheState = cache.pendingChanges;
                Object current;
                CacheState next;
                // Retries until no other writer has swapped the state in between. Each attempt
                // builds a new CacheState with the version plus one and the same entries map, so
                // version 4 becomes 5 while the entries stay shared.
                do {
                    current = cacheState.getValue();
                    CacheState previous = (CacheState) current;
                    int version = previous.version + 1;
                    Map entries = previous.entries;
                    next = new CacheState();
                    next.version = version;
                    next.entries = entries;
                } while (!cacheState.compareAndSet(current, next));
                // Listeners are told only after the rows are gone and the new version is in place.
                cache.notifyChanged();
                return Unit.INSTANCE;
            }
            default: {
                ResultKt2.throwOnFailure(result);
                // Rows come back in stored position order, and columns are read by index, so their
                // order in the query must match the getString and getInt calls below.
                Cursor cursor = cache.getReadableDatabase()
                        .rawQuery("SELECT full_name, name, role, depth, unread, total, selectable FROM folders WHERE account = ? ORDER BY position",
                        new String[]{accountId});
                List folders;
                try {
                    List list = Preconditions2.createListBuilder();
                    while (cursor.moveToNext()) {
                        String fullName = cursor.getString(0);
                        String name = cursor.getString(1);
                        Object role;
                        // An unknown or null role name falls back to FolderRole.OTHER instead of
                        // failing the whole read.
                        try {
                            String roleName = cursor.getString(2);
                            role = FolderType.valueOf(roleName);
                        } catch (Throwable e) {
                            role = ResultKt2.createFailure(e);
                        }
                        if (role instanceof Result.Failure) {
                            role = FolderType.OTHER;
                        }
                        int depth = cursor.getInt(3);
                        int unread = cursor.getInt(4);
                        int total = cursor.getInt(5);
                        // Any nonzero value counts as selectable.
                        boolean selectable = cursor.getInt(6) != 0;
                        list.add(new FolderInfo(fullName, name, (FolderType) role, depth, unread, total, selectable));
                    }
                    folders = Preconditions2.buildList(list);
                } catch (Throwable e) {
                    // On failure the cursor is closed with the error attached and the error is
                    // rethrown. On success it is closed after the loop.
                    try {
                        throw e;
                    } finally {
                        CloseableUtils.closeFinally(cursor, e);
                    }
                }
                cursor.close();
                return folders;
            }
        }
    }
}
