/*
 * Stores SuspendStep.run's label, result and stepper between suspensions; invokeSuspend records
 * the result, sets the label's sign bit and re-enters run.
 */
package unnamed;

public final class SuspendContinuation extends ContinuationImpl {
   public int label;
   public Object result;
   public StepState stepper;
   public boolean started;
   public final SuspendStep owner;

   public SuspendContinuation(SuspendStep owner, ContinuationImpl completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.owner.run(null, this);
   }
}
