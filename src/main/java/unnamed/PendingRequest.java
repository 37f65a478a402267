/*
 * Gives a debug string for a request that pairs a bounds provider with a pending continuation. It
 * formats only when the continuation's context has no entry under `PopupDefaults.DEFAULT_SPEC`,
 * and otherwise calls `Checks.fail`.
 */
package unnamed;

public final class PendingRequest {
   public BoundsProvider bounds;
   public PendingContinuation continuation;

   @Override
   public final String toString() {
      PendingContinuation continuation = this.continuation;
      if (continuation.context.get(PopupDefaults.DEFAULT_SPEC) == null) {
         int hashCode = this.hashCode();
         RadixCheck.checkRadix(16);
         // The identity hash is printed in base 16, so a hash of 255 shows as "ff".
         String hex = Integer.toString(hashCode, 16);
         return "Request@" + hex + "(currentBounds()=" + this.bounds.currentBounds() + ", continuation=" + continuation + ")";
      }
      Checks.fail();
      return null;
   }
}
