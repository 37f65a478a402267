/*
 * Continuation frame that records the resumed result, sets the sign bit of label, and calls
 * owner.b again with null arguments and itself.
 */
package unnamed;

public final class RetryContinuation extends h50 {
   public int label;
   public Object result;
   public final r7 owner;

   public RetryContinuation(r7 owner, h50 completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object s(Object data) {
      this.result = data;
      this.label |= Integer.MIN_VALUE;
      return this.owner.b(null, null, null, this);
   }
}
