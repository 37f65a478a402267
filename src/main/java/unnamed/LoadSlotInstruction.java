/*
 * Singleton instruction that pushes its first operand, info.get(0), onto the slot writer.
 */
package unnamed;

public final class LoadSlotInstruction extends Instruction {
   public static final LoadSlotInstruction INSTANCE;

   @Override
   public final void execute(InstructionInfo info, NodeApplier applier, SlotWriter writer, ExecutionScope scope, Callbacks callbacks) {
      // The applier, scope and callbacks are not touched.
      writer.push(info.get(0));
   }

   static {
      LoadSlotInstruction instance = new LoadSlotInstruction(0, 1, 1);
      INSTANCE = instance;
   }

   public LoadSlotInstruction(int first, int second, int third) {
      super(first, second, third);
   }
}
