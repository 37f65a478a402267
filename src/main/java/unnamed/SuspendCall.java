/*
 * Continuation frame that stores the resumed result, sets the sign bit of label, and re-enters
 * host.openSession with itself.
 */
package unnamed;

public final class SuspendCall extends h50 {
   public int label;
   public Object result;
   public h51 target;
   public final SessionSignalRelay host;

   public SuspendCall(SessionSignalRelay owner, h50 completion) {
      super(completion);
      this.host = owner;
   }

   @Override
   public final Object s(Object data) {
      this.result = data;
      this.label |= Integer.MIN_VALUE;
      return this.host.openSession(this);
   }
}
