/*
 * Provides semantics settings for a node. It applies its stored side effect to the receiver and
 * reports two flags that decide how descendants are handled.
 */
package unnamed;

public final class ScrollableNode extends NodeBase implements SemanticsProvider {
   public boolean enabledFlag;
   public final boolean readOnly;
   public UnaryFunction sideEffect;

   public ScrollableNode(boolean enabledFlag, boolean readOnly, UnaryFunction sideEffect) {
      this.enabledFlag = enabledFlag;
      this.readOnly = readOnly;
      this.sideEffect = sideEffect;
   }

   @Override
   public final void applyProperties(Reflector receiver) {
      // All property setting is delegated to `sideEffect`, which must be non-null.
      this.sideEffect.invoke(receiver);
   }

   @Override
   public final boolean shouldClearDescendants() {
      // Returns `readOnly`, so a node built with `readOnly` true clears its descendants'
      // semantics.
      return this.readOnly;
   }

   @Override
   public final boolean shouldMergeDescendants() {
      return this.enabledFlag;
   }
}
