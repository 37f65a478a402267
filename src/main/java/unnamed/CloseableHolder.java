/*
 * close passes du3.a to job.t, so job must be assigned first.
 */
package unnamed;

public final class CloseableHolder implements il3 {
   public yq job;

   @Override
   public final void close() {
      this.job.t(du3.a);
   }
}
