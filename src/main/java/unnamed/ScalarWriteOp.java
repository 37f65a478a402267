/*
 * Change operation that reads a SlotAnchor from its first object argument and moves the slot
 * editor to that anchor's current index.
 */
package unnamed;

public final class ScalarWriteOp extends ChangeOp {
   public static final ScalarWriteOp INSTANCE = new ScalarWriteOp(0, 1, 1);

   public ScalarWriteOp(int ints, int objects, int flags) {
      super(ints, objects, flags);
   }

   @Override
   public final void execute(OpArgs args, NodeApplier applier, SlotEditor editor, RememberTracker tracker, OpContext context) {
      SlotAnchor anchor = (SlotAnchor) args.getObject(0);
      editor.seek(editor.indexOf(anchor));
   }
}
