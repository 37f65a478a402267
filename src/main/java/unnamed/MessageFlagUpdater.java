/*
 * A two-mode suspend block that updates the seen, flagged and answered flags of messages. Mode 0
 * carries a MailSyncManager, a scope and three MutableState values, and hands them to
 * AbstractDecoder.refreshFolder. Mode 1 carries a uid list, a cache helper and three
 * nullable Booleans, writes them into the messages table, and then calls cache.updateEntry. d
 * builds a copy through q and runs it at once through s with Unit.INSTANCE. Neither mode suspends.
 */
package unnamed;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import com.raldevex.mailctrl.data.cache.MailCacheHelper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import androidx.compose.runtime.MutableState;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.CoroutineScope;

public final class MessageFlagUpdater extends wh3 implements u01 {
   /**
    * 0 selects the sync-manager form and 1 the cache form; the mode decides how the untyped fields
    * below are cast.
    */
   public final byte mode;
   public final Object source;
   public final Object handle;
   public final String account;
   public final String folder;
   public final Object seen;
   public final Object flagged;
   public final Object answered;

   public MessageFlagUpdater(MailSyncManager manager, String account, String folder, CoroutineScope scope, MutableState seen, MutableState flagged, MutableState answered, Continuation completion) {
      super(2, completion);
      this.mode = (byte)0;
      this.source = manager;
      this.account = account;
      this.folder = folder;
      this.handle = scope;
      this.seen = seen;
      this.flagged = flagged;
      this.answered = answered;
   }

   public MessageFlagUpdater(List uids, MailCacheHelper cache, String account, String folder, Boolean seen, Boolean flagged, Boolean answered, Continuation completion) {
      super(2, completion);
      this.mode = (byte)1;
      this.source = uids;
      this.handle = cache;
      this.account = account;
      this.folder = folder;
      this.seen = seen;
      this.flagged = flagged;
      this.answered = answered;
   }

   @Override
   public final Object d(Object scope, Object completion) {
      byte currentMode = this.mode;
      Unit unit = Unit.INSTANCE;
      CoroutineScope coroutineScope = (CoroutineScope)scope;
      Continuation continuation = (Continuation)completion;
      switch(currentMode) {
      case 0:
         ((MessageFlagUpdater)this.q(continuation, coroutineScope)).s(unit);
         return unit;
      default:
         ((MessageFlagUpdater)this.q(continuation, coroutineScope)).s(unit);
         return unit;
      }
   }

   @Override
   public final Continuation q(Continuation completion, Object value) {
      byte currentMode = this.mode;
      Object answeredValue = this.answered;
      Object flaggedValue = this.flagged;
      Object seenValue = this.seen;
      Object handleValue = this.handle;
      Object sourceValue = this.source;
      switch(currentMode) {
      case 0:
         // Copies every field into a new instance bound to the given completion, keeping the mode.
         return new MessageFlagUpdater((MailSyncManager)sourceValue, this.account, this.folder, (CoroutineScope)handleValue, (MutableState)seenValue, (MutableState)flaggedValue, (MutableState)answeredValue, completion);
      default:
         return new MessageFlagUpdater((List)sourceValue, (MailCacheHelper)handleValue, this.account, this.folder, (Boolean)seenValue, (Boolean)flaggedValue, (Boolean)answeredValue, completion);
      }
   }

   @Override
   public final Object s(Object data) {
      byte currentMode = this.mode;
      Object answeredValue = this.answered;
      Object flaggedValue = this.flagged;
      Object seenValue = this.seen;
      Object sourceValue = this.source;
      Unit unit = Unit.INSTANCE;
      Object handleValue = this.handle;
      switch(currentMode) {
      case 0:
         CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
         ResultKt.throwOnFailure(data);
         AbstractDecoder.refreshFolder((AppContainer)sourceValue, this.account, this.folder, (CoroutineScope)handleValue, (MutableState)seenValue, (MutableState)flaggedValue, (MutableState)answeredValue, false);
         break;
      default:
         MailCacheHelper cache = (MailCacheHelper)handleValue;
         CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
         ResultKt.throwOnFailure(data);
         Collection uids = (List)sourceValue;
         // An empty uid list does nothing, and updateEntry is not called either.
         if (!uids.isEmpty()) {
            ContentValues values = new ContentValues();
            Boolean seenFlag = (Boolean)seenValue;
            Boolean flaggedFlag = (Boolean)flaggedValue;
            Boolean answeredFlag = (Boolean)answeredValue;
            // A null flag leaves its column untouched; true stores 1 and false stores 0. For
            // example, seen=true, flagged=null and answered=false set only seen=1 and answered=0.
            if (seenFlag != null) {
               values.put("seen", Integer.valueOf(seenFlag.booleanValue() ? 1 : 0));
            }

            if (flaggedFlag != null) {
               values.put("flagged", Integer.valueOf(flaggedFlag.booleanValue() ? 1 : 0));
            }

            if (answeredFlag != null) {
               values.put("answered", Integer.valueOf(answeredFlag.booleanValue() ? 1 : 0));
            }

            // When all three flags are null there are no columns to set, so the database is never
            // opened.
            if (values.size() != 0) {
               SQLiteDatabase database = cache.getWritableDatabase();
               // kx.L0 splits the uids into lists, and each list becomes one UPDATE statement.
               ArrayList chunks = kx.L0(uids);
               int size = chunks.size();

               for(int i = 0; i < size; i++) {
                  Object chunk = chunks.get(i);
                  // Account and folder are bound as arguments, while the chunk's uids are joined
                  // by kx.W0 with a comma separator inside IN (...). A chunk [5, 9] therefore
                  // gives uid IN (5,9).
                  database.update("messages", values, eo2.i("account = ? AND folder = ? AND uid IN (", kx.W0((List)chunk, ",", null, null, null, 62), ")"), new String[]{this.account, this.folder});
               }

               // Runs once after all chunks, and only when at least one column was set.
               cache.updateEntry(this.account, this.folder);
            }
         }
      }

      return unit;
   }
}
