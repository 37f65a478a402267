/*
 * Builds a SelectionEvent from the provider's current position and applies it to the receiver with
 * SelectionStrategy. startHandle picks the start or end anchor, and leftHandle picks the left or
 * right direction.
 */
package unnamed;

import androidx.compose.foundation.text.Handle;
import androidx.compose.foundation.text.selection.OffsetProvider;
import androidx.compose.foundation.text.selection.SelectionHandleAnchor;
import androidx.compose.foundation.text.selection.SelectionHandlesKt;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

public final class SelectionChangeHandler implements UnaryFunction {
   public boolean leftHandle;
   public OffsetProvider selectionProvider;
   public boolean startHandle;

   @Override
   public final Object invoke(Object arg) {
      OffsetProvider provider = this.selectionProvider;
      boolean startHandle = this.startHandle;
      boolean leftHandle = this.leftHandle;
      SemanticsPropertyReceiver receiver = (SemanticsPropertyReceiver)arg;
      // Read once, so the event and the check in its last argument use the same packed value.
      long position = SelectionHandleInfos.position(provider);
      // The mask clears both sign bits before comparing with the unspecified position.
      receiver.set(SelectionHandlesKt.getSelectionHandleInfoKey(), SelectionHandleInfos.of(startHandle ? Handle.SelectionStart : Handle.SelectionEnd, position, leftHandle ? SelectionHandleAnchor.Left : SelectionHandleAnchor.Right, (0x7fffffff7fffffffL & position) != 9205357640488583168L));
      return UnitValue.INSTANCE;
   }
}
