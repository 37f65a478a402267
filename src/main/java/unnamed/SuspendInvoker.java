/*
 * Forwards its stored fields to SettingsItem.invokeItem, passing the first argument as the Event
 * and flags with bit 0 set through ChangedFlags.update. The second argument is ignored and Unit is
 * returned.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.graphics.vector.ImageVector;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class SuspendInvoker implements Function2 {
   public String account;
   public String folder;
   public ImageVector policy;
   public long timeoutMillis;
   public long startMillis;
   public ComposableLambda scope;
   public boolean enabled;
   public int flags;

   @Override
   public final Object invoke(Object composer, Object changed) {
      Composer event = (Composer) composer;
      SettingsItem.invokeItem(this.account, this.folder, this.policy, this.timeoutMillis, this.startMillis, this.scope, this.enabled, event, ChangedFlags.update(this.flags | 1));
      return Unit.INSTANCE;
   }
}
