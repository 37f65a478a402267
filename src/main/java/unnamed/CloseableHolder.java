/*
 * close passes Unit.INSTANCE to job.t, so job must be assigned first.
 */
package unnamed;

import kotlin.Unit;

public final class CloseableHolder implements il3 {
   public yq job;

   @Override
   public final void close() {
      this.job.t(Unit.INSTANCE);
   }
}
