/*
 * Singleton binary operation that returns the smaller of two ints. apply narrows both arguments
 * with Number.intValue, so 3.9 and 2 give 2.
 */
package unnamed;

public final class MinIntOperation extends FunctionRef implements BinaryOp {
   public static final MinIntOperation INSTANCE = new MinIntOperation(2, Math.class, "min", "min(II)I", 1);

   public MinIntOperation(int arity, Class owner, String name, String signature, int flags) {
      super(arity, owner, name, signature, flags);
   }

   @Override
   public final Object apply(Object a, Object b) {
      return Math.min(((Number) a).intValue(), ((Number) b).intValue());
   }
}
