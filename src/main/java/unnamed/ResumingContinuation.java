/*
 * Continuation frame for AccountHolder.resume: invokeSuspend stores the incoming result, sets the
 * sign bit of label and calls resume(false, this) again with this same frame.
 */
package unnamed;

public final class ResumingContinuation extends BaseContinuation {
   public Outcome pendingState;
   public final AccountHolder owner;
   public Object result;
   public int label;
   public boolean resumed;

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.owner.resume(false, this);
   }

   public ResumingContinuation(AccountHolder owner, ContinuationHandle completion) {
      super(completion);
      this.owner = owner;
   }
}
