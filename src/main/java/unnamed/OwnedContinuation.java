/*
 * Acts as a resumption frame. s stores the result, sets the sign bit of stateBits, then passes
 * itself to owner.d and returns whatever that call returns.
 */
package unnamed;

public final class OwnedContinuation extends h50 {
   public Object result;
   public int stateBits;
   public vq handle;
   public final j9 owner;

   public OwnedContinuation(j9 owner, h50 completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object s(Object result) {
      this.result = result;
      this.stateBits |= Integer.MIN_VALUE;
      return this.owner.d(this);
   }
}
