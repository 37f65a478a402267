/*
 * Provides semantics settings for a node. It applies its stored side effect to the receiver and
 * reports two flags that decide how descendants are handled.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.node.SemanticsModifierNode;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import kotlin.jvm.functions.Function1;

public final class ScrollableNode extends Modifier.Node implements SemanticsModifierNode {
   public boolean enabledFlag;
   public final boolean readOnly;
   public Function1 sideEffect;

   public ScrollableNode(boolean enabledFlag, boolean readOnly, Function1 sideEffect) {
      this.enabledFlag = enabledFlag;
      this.readOnly = readOnly;
      this.sideEffect = sideEffect;
   }

   @Override
   public final void applySemantics(SemanticsPropertyReceiver receiver) {
      // All property setting is delegated to `sideEffect`, which must be non-null.
      this.sideEffect.invoke(receiver);
   }

   @Override
   public final boolean getShouldClearDescendantSemantics() {
      // Returns `readOnly`, so a node built with `readOnly` true clears its descendants'
      // semantics.
      return this.readOnly;
   }

   @Override
   public final boolean getShouldMergeDescendantSemantics() {
      return this.enabledFlag;
   }
}
