/*
 * Wraps a Throwable so a failure can travel as an ordinary value.
 */
package unnamed;

public final class FailureHolder {
   public final Throwable failure;

   public FailureHolder(Throwable failure) {
      this.failure = failure;
   }
}
