/*
 * Singleton instruction that writes, at the writer's current slot, a SwitchLambda capturing the
 * execution scope and the writer.
 */
package unnamed;

import java.lang.invoke.VarHandle;

public final class StoreSlotInstruction extends Instruction {
   public static final StoreSlotInstruction INSTANCE;

   @Override
   public final void execute(InstructionInfo info, NodeApplier applier, SlotWriter writer, ExecutionScope scope, Callbacks callbacks) {
      int slot = writer.slot;
      SwitchLambda action = new SwitchLambda((byte)19);
      action.capturedA = scope;
      action.capturedB = writer;
      // The fence orders the stores to the captured fields before the action is passed to
      // writeNode.
      VarHandle.storeStoreFence();
      writer.writeNode(slot, action);
   }

   static {
      StoreSlotInstruction instance = new StoreSlotInstruction(0, 0, 3);
      INSTANCE = instance;
   }

   public StoreSlotInstruction(int first, int second, int third) {
      super(first, second, third);
   }
}
