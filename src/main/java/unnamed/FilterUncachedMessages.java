/*
 * Picks the messages that still need loading. A message is kept when its uid lies in 1..limit and
 * its cacheId is missing from the repository's in-memory LRU cache. When checkDisk is set, it must
 * also have no file in the message store. invoke makes a fresh copy through create and runs the
 * body directly; the body never suspends. The kept messages come back sorted by a Comparator2.
 */
package unnamed;

import android.util.LruCache;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.CoroutineScope;

public final class FilterUncachedMessages extends SuspendLambda implements Function2<Object, Object, Object> {
   public final boolean checkDisk;
   public final MailRepository cache;
   public final String account;
   public final String folder;
   public final int limit;
   public final List messages;

   public FilterUncachedMessages(List messages, int limit, MailRepository cache, String account, String folder, boolean checkDisk, Continuation completion) {
      super(2, completion);
      this.messages = messages;
      this.limit = limit;
      this.cache = cache;
      this.account = account;
      this.folder = folder;
      this.checkDisk = checkDisk;
   }

   @Override
   public final Continuation create(Continuation completion, Object value) {
      return new FilterUncachedMessages(this.messages, this.limit, this.cache, this.account, this.folder, this.checkDisk, completion);
   }

   @Override
   public final Object invoke(Object value, Object completion) {
      CoroutineScope scope = (CoroutineScope) value;
      return ((FilterUncachedMessages) this.create((Continuation) completion, scope)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      ResultKt.throwOnFailure(result);
      ArrayList uncached = new ArrayList<>();
      Iterator iterator = this.messages.iterator();
      while (iterator.hasNext()) {
         Object element = iterator.next();
         MessageInfo message = (MessageInfo) element;
         // limit is widened to long for the range test. With limit 50, uids 1 to 50 pass, while 0,
         // negatives and 51 are dropped.
         long max = this.limit;
         long uid = message.uid;
         long cacheId = message.uid;
         if (1L <= uid && uid <= max) {
            MailRepository repository = this.cache;
            LruCache messageCache = repository.messageCache;
            // The memory lookup is keyed by cacheId, not by uid.
            if (messageCache.get(MailRepository.cacheKey(this.account, this.folder, cacheId)) == null) {
               if (this.checkDisk) {
                  // The on-disk path is rootDir, then the encoded account, then the encoded
                  // folder, then cacheId as the file name. If that file exists, the message is
                  // skipped.
                  EncryptedFileCache store = repository.settings;
                  // Skip messages already stored on disk
                  if (new File(new File(new File(store.rootDir, EncryptedFileCache.shortHash(this.account)), EncryptedFileCache.shortHash(this.folder)), String.valueOf(cacheId)).exists()) {
                     continue;
                  }
               }
               uncached.add(element);
            }
         }
      }
      // Only the filtered copy is sorted; the messages list passed in is never changed here.
      return CollectionUtils.sortedWith(uncached, new Comparator2((byte) 16));
   }
}
