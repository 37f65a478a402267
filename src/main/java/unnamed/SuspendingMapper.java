/*
 * s stores the result, sets the sign bit of stateBits, and then calls xw.p0 with a null first
 * argument and itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class SuspendingMapper extends h50 {
   public Object result;
   public int stateBits;

   public SuspendingMapper(Continuation<Object> completion) {
      super(completion);
   }

   @Override
   public final Object s(Object result) {
      this.result = result;
      this.stateBits |= Integer.MIN_VALUE;
      return xw.p0(null, this);
   }
}
