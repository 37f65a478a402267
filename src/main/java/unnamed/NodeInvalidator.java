/*
 * Schedules a run of invalidateNodes: the first scheduleInvalidate adds an action naming it to
 * host.elements, unless an equal action is already there.
 */
package unnamed;

public final class NodeInvalidator {
   public LayoutNode root;
   public ComposeHost host;
   public MutableVector postLayoutActions;
   public MutableVector invalidateActions;
   public boolean invalidated;

   public final void scheduleInvalidate(){
      // While invalidated stays true, later calls do nothing.
      if (this.invalidated !=true) {
         SetStorage elements = this.host.elements;
         NodeActionFunction   invalidateNodesAction = new NodeActionFunction(0,this, NodeInvalidator.class, "invalidateNodes", "invalidateNodes()V", 0, (byte)2);
         if  (!elements.contains(invalidateNodesAction)) elements.add(invalidateNodesAction);

          this.invalidated = true;
   }
      }

   }
