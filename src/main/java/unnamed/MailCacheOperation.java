/*
 * Runs one of four cache tasks against the mail SQLite database for a single account and folder,
 * as a coroutine body chosen by the operation byte. invoke asks create for a fresh instance with
 * the same cache, account, folder and operation, then runs its invokeSuspend directly; no branch
 * ever suspends. The two write tasks change message rows and then call updateEntry on the cache.
 * The two read tasks return either a FolderSyncState or the lowest uid, and return null when
 * nothing is stored.
 */
package unnamed;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.raldevex.mailctrl.data.cache.MailCacheHelper;

import java.lang.invoke.VarHandle;
import java.util.List;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.CoroutineScope;

// operation: 0 = delete folder, 1 = load sync state, 2 = mark all seen, 3 = lowest uid
public final class MailCacheOperation extends SuspendLambda implements Function2<Object, Object, Object> {
   /**
    * Selects the branch in invoke, create and invokeSuspend; any value other than 0, 1 or 2 takes
    * the default branch, the lowest-uid query.
    */
   public final byte operation;
   public final MailCacheHelper cache;
   public final String account;
   public final String folder;

   public MailCacheOperation(MailCacheHelper cache, String account, String folder, Continuation completion, byte operation) {
      super(2, completion);
      this.operation = operation;
      this.cache = cache;
      this.account = account;
      this.folder = folder;
   }

   @Override
   public final Object invoke(Object value, Object completion) {
      byte operation = this.operation;
      Unit unit = Unit.INSTANCE;
      CoroutineScope scope = (CoroutineScope) value;
      Continuation continuation = (Continuation) completion;
      // Branches 0 and 2 discard the body's result and return Unit, while branch 1 and the default
      // pass on the possibly null value the query produced.
      switch (operation) {
         case 0:
            ((MailCacheOperation) this.create(continuation, scope)).invokeSuspend(unit);
            return unit;
         case 1:
            return ((MailCacheOperation) this.create(continuation, scope)).invokeSuspend(unit);
         case 2:
            ((MailCacheOperation) this.create(continuation, scope)).invokeSuspend(unit);
            return unit;
         default:
            return ((MailCacheOperation) this.create(continuation, scope)).invokeSuspend(unit);
      }
   }

   @Override
   public final Continuation create(Continuation completion, Object value) {
      // The copy gets the operation as a literal, so an out-of-range value such as 7 becomes 3 in
      // the new instance, which has the same effect.
      switch (this.operation) {
         case 0:
            return new MailCacheOperation(this.cache, this.account, this.folder, completion, (byte) 0);
         case 1:
            return new MailCacheOperation(this.cache, this.account, this.folder, completion, (byte) 1);
         case 2:
            return new MailCacheOperation(this.cache, this.account, this.folder, completion, (byte) 2);
         default:
            return new MailCacheOperation(this.cache, this.account, this.folder, completion, (byte) 3);
      }
   }

   @Override
   public final Object invokeSuspend(Object result) {
      Unit unit = Unit.INSTANCE;
      Object found = null;
      switch (this.operation) {
         case 0: {
            CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            // Any failure carried in result is rethrown before the database is touched.
            ResultKt.throwOnFailure(result);
            // All cached message rows for the account and folder pair are removed. If the delete
            // throws, updateEntry is never reached.
            this.cache.getWritableDatabase().delete("messages", "account = ? AND folder = ?", new String[]{this.account, this.folder});
            this.cache.updateEntry(this.account, this.folder);
            return unit;
         }
         case 1: {
            CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            ResultKt.throwOnFailure(result);
            SQLiteDatabase readableDatabase = this.cache.getReadableDatabase();
            // The folder's validity is read first. Without a folder_sync row the branch returns
            // null and never queries messages.
            Cursor cursor = readableDatabase.rawQuery("SELECT validity FROM folder_sync WHERE account = ? AND folder = ?",
                  new String[]{this.account, this.folder});
            Long validity;
            try {
               if (cursor.moveToFirst()) {
                  validity = Long.valueOf(cursor.getLong(0));
               } else {
                  validity = null;
               }
            } catch (Throwable e) {
               // On failure the cursor is closed with the exception passed along, and the
               // exception is then rethrown. On the normal path the cursor is closed right after
               // the try.
               Closeables.closeFinally(cursor, e);
               throw e;
            }
            cursor.close();
            if (validity != null) {
               long validityValue = validity;
               // Only the newest 300 uids are kept, highest first. For example, a folder holding
               // uids 1 to 500 yields 500 down to 201.
               Cursor uidCursor = readableDatabase.rawQuery("SELECT uid FROM messages WHERE account = ? AND folder = ? ORDER BY uid DESC LIMIT 300",
                     new String[]{this.account, this.folder});
               List uids;
               try {
                  List builder = ListBuilders.create();
                  while (uidCursor.moveToNext()) {
                     builder.add(Long.valueOf(uidCursor.getLong(0)));
                  }
                  uids = ListBuilders.build(builder);
               } catch (Throwable e) {
                  Closeables.closeFinally(uidCursor, e);
                  throw e;
               }
               uidCursor.close();
               FolderSyncState state = new FolderSyncState();
               found = state;
               state.validity = validityValue;
               state.uids = uids;
               // The fence orders the writes of validity and uids before the state object is
               // returned, so a reader on another thread sees both fields set.
               VarHandle.storeStoreFence();
            }
            return found;
         }
         case 2: {
            CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            ResultKt.throwOnFailure(result);
            SQLiteDatabase writableDatabase = this.cache.getWritableDatabase();
            ContentValues values = new ContentValues();
            values.put("seen", Integer.valueOf(1));
            // Every row in the folder gets seen set to 1 whatever its current value, and the count
            // of changed rows is ignored.
            writableDatabase.update("messages", values, "account = ? AND folder = ?", new String[]{this.account, this.folder});
            this.cache.updateEntry(this.account, this.folder);
            return unit;
         }
         default: {
            CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            ResultKt.throwOnFailure(result);
            // MIN over zero rows still returns one row whose value is NULL.
            Cursor cursor = this.cache.getReadableDatabase()
                  .rawQuery("SELECT MIN(uid) FROM messages WHERE account = ? AND folder = ?",
                  new String[]{this.account, this.folder});
            try {
               // An empty folder produces that NULL row, so the isNull test is what makes the
               // result null instead of 0.
               if (cursor.moveToFirst() && !cursor.isNull(0)) {
                  found = Long.valueOf(cursor.getLong(0));
               }
            } catch (Throwable e) {
               Closeables.closeFinally(cursor, e);
               throw e;
            }
            cursor.close();
            return found;
         }
      }
   }
}
