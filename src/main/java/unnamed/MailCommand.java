/*
 * Serves as a small multi-purpose callback whose `context` slot is cast to a different type by
 * each entry point. The entry points are an insets listener, a database helper resolver, a PGP key
 * lookup, an observer registration, and an IMAP protocol command chosen by `kind`. Each method
 * uses only `context` and its own argument.
 */
package unnamed;

import android.content.Context;

import com.sun.mail.iap.ProtocolException;
import com.sun.mail.iap.BadCommandException;
import com.sun.mail.iap.CommandFailedException;
import com.sun.mail.iap.ConnectionException;
import com.sun.mail.imap.IMAPFolder;
import com.sun.mail.imap.protocol.IMAPProtocol;

import java.lang.invoke.VarHandle;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Iterator;

import androidx.compose.runtime.snapshots.Snapshot;
import androidx.compose.runtime.snapshots.SnapshotKt;
import androidx.core.graphics.Insets;
import androidx.core.view.WindowInsetsCompat;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import kotlin.jvm.functions.Function2;

public final class MailCommand implements IMAPFolder.ProtocolCommand, InsetsListener, SupportSQLiteOpenHelper.Factory {
   public Object context;
   public final byte kind;

   public MailCommand(byte kind) {
      this.kind = kind;
   }

   @Override
   public final WindowInsetsCompat onApplyInsets(WindowInsetsCompat insets) {
      InsetsTracker tracker = (InsetsTracker) this.context;
      ArrayList consumers = tracker.consumers;
      WindowInsetsCompat impl = insets;
      // Visible and stable insets are each combined from the same two inset types, one with
      // visibility applied and one ignoring it.
      Insets visible = Insets.max(impl.getInsets(519), impl.getInsets(64));
      Insets stable = Insets.max(impl.getInsetsIgnoringVisibility(519), impl.getInsetsIgnoringVisibility(64));
      // Consumers are updated only when either value changes, which avoids needless refreshes when
      // insets are reapplied unchanged.
      if (!visible.equals(tracker.visibleInsets) || !stable.equals(tracker.stableInsets)) {
         tracker.visibleInsets = visible;
         tracker.stableInsets = stable;
         // Consumers are visited from the last to the first, and each gets both values before its
         // `refresh` call.
         for (int i = consumers.size() - 1; i >= 0; i--) {
            InsetsConsumer consumer = (InsetsConsumer) consumers.get(i);
            consumer.visibleInsets = visible;
            consumer.stableInsets = stable;
            consumer.refresh();
         }
      }
      return insets;
   }

   /**
    * Returns a framework database helper that stores its file in the no-backup directory and
    * allows data loss on recovery.
    */
   @Override
   public final SupportSQLiteOpenHelper create(SupportSQLiteOpenHelper.Configuration config) {
      Context context = (Context) this.context;
      String name = config.name;
      SupportSQLiteOpenHelper.Callback callback = config.callback;
      // A null or empty name is rejected through `Checks.failArgument`.
      if (name != null && name.length() != 0) {
         FrameworkDbHelper helper = new FrameworkDbHelper();
         helper.context = context;
         helper.name = name;
         helper.callback = callback;
         helper.useNoBackupDirectory = true;
         helper.allowDataLossOnRecovery = true;
         DelegateInit init = new DelegateInit(helper, (byte) 2);
         // The real delegate is created lazily through `DelegateInit`. The fence orders the field
         // writes before the helper is returned.
         helper.delegate = new LazyValue(init);
         VarHandle.storeStoreFence();
         return helper;
      }
      Checks.failArgument("Must set a non-null database name to a configuration that uses the no backup directory.");
      return null;
   }

   /**
    * Scans the key rings in order and returns the first one whose second part contains `keyId`,
    * converted to a key ring. It returns null when no ring matches.
    */
   public final PublicKeyRing findMatchingAccount(long keyId) {
      Iterator iterator = ((Iterable) ((KeyRing) this.context).keyRings.getValue()).iterator();
      Object candidate;
      do {
         if (!iterator.hasNext()) {
            candidate = null;
            break;
         }
         candidate = iterator.next();
      } while (((ParsedPair) candidate).second.findKey(keyId) == null);
      ParsedPair match = (ParsedPair) candidate;
      if (match != null) {
         SecureRandom random = PgpUtil.random;
         return PgpUtil.toKeyRing(match.second);
      }
      return null;
   }

   /**
    * Registers the observer under the registry lock by replacing the observer collection with a
    * new one that includes it.
    */
   public final void registerInstance() {
      Function2 observer = (Function2) this.context;
      synchronized (SnapshotKt.getLock()) {
         Snapshot.Companion.registerApplyObserver(observer);
      }
   }

   /**
    * Kind 1 asks the server for the folder's message count and unseen count through STATUS. Any
    * other kind treats `context` as a capability name and checks whether the server reports it.
    */
   @Override
   public final Object doCommand(IMAPProtocol protocol) throws BadCommandException, CommandFailedException,
         ConnectionException, ProtocolException {
      byte kind = this.kind;
      Object context = this.context;
      switch (kind) {
         case 1:
            return protocol.status(((IMAPFolder) context).getFullName(), new String[]{"MESSAGES", "UNSEEN"});
         default:
            return protocol.hasCapability((String) context);
      }
   }
}
