/*
 * DEFAULT passes 0, 1, 1 to yb2. a reads the item at stack.e(0) as x11 and passes it to
 * changes.e.b first, then to changes.d.a.
 */
package unnamed;

public final class ComposeRowSpec extends yb2 {
   public static final ComposeRowSpec DEFAULT = new ComposeRowSpec(0, 1, 1);

   public ComposeRowSpec(int first, int second, int third) {
      super(first, second, third);
   }

   @Override
   public final void a(fx stack, ci applier, va3 writer, ku2 changes, zb2 context) {
      x11 value = (x11) stack.e(0);
      changes.e.b(value);
      changes.d.a(value);
   }
}
