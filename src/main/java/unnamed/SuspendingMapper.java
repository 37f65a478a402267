/*
 * s stores the result, sets the sign bit of stateBits, and then calls xw.p0 with a null first
 * argument and itself.
 */
package unnamed;

public final class SuspendingMapper extends h50 {
   public Object result;
   public int stateBits;

   public SuspendingMapper(g50 completion) {
      super(completion);
   }

   @Override
   public final Object s(Object result) {
      this.result = result;
      this.stateBits |= Integer.MIN_VALUE;
      return xw.p0(null, this);
   }
}
