/*
 * Builds a SelectionEvent from the provider's current position and applies it to the receiver with
 * SelectionStrategy. startHandle picks the start or end anchor, and leftHandle picks the left or
 * right direction.
 */
package unnamed;

public final class SelectionChangeHandler implements UnaryFunction {
   public boolean leftHandle;
   public SelectionProvider selectionProvider;
   public boolean startHandle;

   @Override
   public final Object invoke(Object arg) {
      SelectionProvider provider = this.selectionProvider;
      boolean startHandle = this.startHandle;
      boolean leftHandle = this.leftHandle;
      Reflector receiver = (Reflector)arg;
      // Read once, so the event and the check in its last argument use the same packed value.
      long position = provider.getSelection();
      // The mask clears both sign bits before comparing with the unspecified position.
      receiver.apply(SelectionStrategy.INSTANCE, new SelectionEvent(startHandle ? SelectionAnchor.SelectionStart : SelectionAnchor.SelectionEnd, position, leftHandle ? Direction.Left : Direction.Right, (0x7fffffff7fffffffL & position) != 9205357640488583168L));
      return UnitValue.INSTANCE;
   }
}
