/*
 * Decides one step of a focus search. It returns TRUE as soon as focusNode is no longer the
 * focused node of node's owner. Otherwise it runs a search and returns the result once something
 * is found or the scope has no more content, and null while content remains. Kind 0 searches for a
 * FocusNode target through Codec.matchesTraversal; any other kind searches with a Midpoint through
 * FocusSearchUtils.searchInDirection.
 */
package unnamed;

public final class FocusTraversalPredicate implements UnaryFunction {
   public FocusNode focusNode;
   public Object payload;
   public FocusNode node;
   public byte mode;
   public TraversalContext context;
   /**
    * Chooses the branch and how payload is cast; the other fields are assigned after construction.
    */
   public final byte kind;

   public FocusTraversalPredicate(byte kind) {
      this.kind = kind;
   }

   @Override
   public final Object invoke(Object arg) {
      byte kind = this.kind;
      Boolean result = null;
      switch (kind) {
         case 0: {
            FocusNode focusNode = this.focusNode;
            FocusNode node = this.node;
            FocusNode target = (FocusNode)this.payload;
            byte mode = this.mode;
            TraversalContext context = this.context;
            Scope scope = (Scope)arg;
            if (focusNode != ((FocusOwnerState)FocusHosts.hostOf(node).getFocusOwner()).getFocusedNode()) {
               result = Boolean.TRUE;
            } else {
               boolean found = Codec.matchesTraversal(node, target, mode, context);
               Boolean boxed = found;
               // Example: found false with more content gives null, and found false with no
               // content left gives FALSE.
               if (found || !scope.hasMoreContent()) {
                  result = boxed;
               }
            }

            return result;
         }
         default: {
            FocusNode focusNode = this.focusNode;
            FocusNode node = this.node;
            Midpoint midpoint = (Midpoint)this.payload;
            byte mode = this.mode;
            TraversalContext context = this.context;
            Scope scope = (Scope)arg;
            if (focusNode != ((FocusOwnerState)FocusHosts.hostOf(node).getFocusOwner()).getFocusedNode()) {
               result = Boolean.TRUE;
            } else {
               boolean found = FocusSearchUtils.searchInDirection(mode, context, node, midpoint);
               Boolean boxed = found;
               if (found || !scope.hasMoreContent()) {
                  result = boxed;
               }
            }

            return result;
         }
      }
   }
}
